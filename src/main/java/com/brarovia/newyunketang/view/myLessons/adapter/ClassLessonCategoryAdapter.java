/*
 * Binds a mixed list of recorded and live lesson entries into one shared row layout. convert
 * checks each item's runtime class, hands it to the matching binder and skips anything else. Both
 * binders prefix the title with a three-character tag drawn by TagSpan at a smaller size: pink for
 * live, blue for recorded. They then set the teacher, VIP badge and cover. Live rows also show a
 * formatted start time, while recorded rows hide the time, price and state views.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.widget.TagSpan;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ClassLessonCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Pixel sizes are computed once per adapter, from 10sp text and a 5dp corner radius, and
     * reused for every tag span.
     */
    private final int textSize = DimensionUtils.sp2px(10);
    private final int radius = DimensionUtils.dp2px(5);
    /**
     * Shared by all live rows. A SimpleDateFormat keeps mutable state, so it must only be used
     * from one thread; the pattern yields text like 03月05日 14:30.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    public ClassLessonCategoryAdapter(List<MultiItemEntity> data) {
        super(data);
        // Both kinds inflate item_live_lesson. An entity's item type must equal one of these two
        // ordinals for the row to get this layout.
        addItemType(LessonType.LESSON_TYPE_RECORD.ordinal(), R.layout.item_live_lesson);
        addItemType(LessonType.LESSON_TYPE_LIVE.ordinal(), R.layout.item_live_lesson);
    }

    private void bindLiveInfo(BaseViewHolder holder, ClassCategoryEntity2.ClassInfo.LiveInfo liveInfo) {
        SpannableString string = new SpannableString("直播课" + liveInfo.getVideo_title());
        // The span range 0 to 3 matches the three-character prefix exactly, so the tag style never
        // spills into the title. A prefix of another length needs new end indices.
        string.setSpan(new AbsoluteSizeSpan(textSize), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new TagSpan(mContext.getResources().getColor(R.color.pink_light),
                mContext.getResources().getColor(R.color.text_pink_dark), 0, radius), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null start time becomes 0. The value is in seconds and is scaled to milliseconds for
        // formatting, so 90 becomes 90000.
        long startedTime = liveInfo.getStartTime() == null ? 0L : liveInfo.getStartTime();
        String startTime = TimeFormatter.format(startedTime * 1000, dateFormat);

        // The VIP badge is visible only when is_vip_free equals 1, and a null value hides it.
        // setVisible(false) leaves price and state invisible but still taking their space.
        holder.setText(R.id.lesson_name, string)
                .setText(R.id.lesson_time, mContext.getString(R.string.start_play_format, startTime))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, liveInfo.getTeacherName()))
                .setGone(R.id.vip, Integer.valueOf(1).equals(liveInfo.getIs_vip_free()))
                .setVisible(R.id.lesson_time, true)
                .setVisible(R.id.price, false)
                .setVisible(R.id.lesson_time, true)
                .setVisible(R.id.state, false);
        // Glide shows img_avatar05 when the cover fails to load.
        GlideUtils.getRequestManager(mContext).load(liveInfo.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) holder.getView(R.id.cover));
    }

    private void bindRecordInfo(BaseViewHolder holder, ClassCategoryEntity2.ClassInfo.RecordInfo recordInfo) {
        SpannableString string = new SpannableString("录播课" + recordInfo.getVideo_title());
        string.setSpan(new AbsoluteSizeSpan(textSize), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new TagSpan(mContext.getResources().getColor(R.color.blue_light),
                mContext.getResources().getColor(R.color.text_blue), 0, radius), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Recorded rows have no start time, so lesson_time is made invisible instead of keeping
        // text from an earlier bind of this holder.
        holder.setText(R.id.lesson_name, string)
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, recordInfo.getTeacherName()))
                .setGone(R.id.vip, Integer.valueOf(1).equals(recordInfo.getIs_vip_free()))
                .setVisible(R.id.lesson_time, false)
                .setVisible(R.id.price, false)
                .setVisible(R.id.state, false);
        GlideUtils.getRequestManager(mContext).load(recordInfo.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) holder.getView(R.id.cover));
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A null item leaves the holder untouched.
        if (item == null) {
            return;
        }
        if (item instanceof ClassCategoryEntity2.ClassInfo.RecordInfo) {
            bindRecordInfo(helper, (ClassCategoryEntity2.ClassInfo.RecordInfo) item);
        } else if (item instanceof ClassCategoryEntity2.ClassInfo.LiveInfo) {
            bindLiveInfo(helper, (ClassCategoryEntity2.ClassInfo.LiveInfo) item);
        }
    }
}
