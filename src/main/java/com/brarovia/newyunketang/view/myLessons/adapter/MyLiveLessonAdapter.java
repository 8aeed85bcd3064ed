/*
 * Binds MyLessonInfo rows in one of two modes picked by displayType. Mode 1 draws a tagged title
 * with a start time and drives the state view. Any other value draws a plain title and drives the
 * VIP badge. Both modes share the price label and the cover load. The branch only chooses which
 * view and visibility to use, and the single setVisible after it applies that choice.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.widget.TagSpan;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyLiveLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    /**
     * Starts at 0, the plain mode.
     */
    private int displayType;

    private final int textSize = DimensionUtils.sp2px(10);
    private final int radius = DimensionUtils.dp2px(5);
    private final DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    public MyLiveLessonAdapter(List<MyLessonInfo> list) {
        super(R.layout.item_live_lesson, list);
    }

    /**
     * Only stores the value and does not refresh rows, so callers set it before data is bound or
     * notify afterwards.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLessonInfo item) {
        BaseViewHolder helper;
        int viewId;
        boolean visible;
        if (displayType == 1) {
            String title;
            // Lesson type 0 gets "系列课" and any other value gets "公开课". Both are three characters,
            // and the spans end at title.length(), so they follow any prefix length.
            if (item.getLesson_type() == 0) {
                title = "系列课";
            } else {
                title = "公开课";
            }
            SpannableString string = new SpannableString(title + item.getVideo_title());
            string.setSpan(new AbsoluteSizeSpan(textSize), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new TagSpan(mContext.getResources().getColor(R.color.pink_light),
                    mContext.getResources().getColor(R.color.text_pink_dark), 0, radius), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The start time is in seconds and is scaled to milliseconds before formatting.
            String startTime = TimeFormatter.format(item.getStartTime() * 1000, dateFormat);
            helper = holder.setText(R.id.lesson_name, string)
                    .setText(R.id.lesson_time, mContext.getString(R.string.start_play_format, startTime))
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                    .setVisible(R.id.lesson_time, item.getStatus() != null && item.getStatus() == 0);
            viewId = R.id.state;
            visible = (item.getStatus() != null && item.getStatus() == 1) ? true : false;
        } else {
            helper = holder.setText(R.id.lesson_name, item.getVideo_title())
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                    .setVisible(R.id.lesson_time, false);
            viewId = R.id.vip;
            visible = Integer.valueOf(1).equals(item.getIs_vip_free());
        }
        // helper is the holder returned by the chained setters, so this call affects the same row.
        helper.setVisible(viewId, visible);
        // A price whose float value is exactly 0, such as 0.00, shows the free label on green.
        // Anything else, even 0.001, shows the formatted price on a dark background.
        if (item.getV_price().floatValue() == 0.0F) {
            holder.setText(R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            holder.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }

        // img_avatar05 replaces a cover that fails to load.
        GlideUtils.getRequestManager(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) holder.getView(R.id.cover));
    }
}
