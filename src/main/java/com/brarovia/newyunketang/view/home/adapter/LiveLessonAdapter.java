/*
 * Binds live-lesson rows and switches between two presentations by listType. Type 1 puts a small
 * rounded tag for the lesson kind in front of the title, shows the start time for lessons that
 * have not started and uses the state badge. Any other value shows a plain title and the VIP-free
 * badge. Price and cover loading are the same for both, and convert reads listType on every bind,
 * so set it before rows are bound.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.widget.TagSpan;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveLessonAdapter extends BaseQuickAdapter<LiveDto, BaseViewHolder> {
    /**
     * Defaults to 0, which selects the plain presentation.
     */
    private int listType;
    /**
     * The pixel sizes are computed once per adapter, so every row reuses the same tag font size
     * and corner radius.
     */
    private final int textSize = DimensionUtils.sp2px(10.0F);
    private final int spanRadius = DimensionUtils.dp2px(5.0F);
    private final DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    public LiveLessonAdapter(List<LiveDto> data) {
        super(R.layout.item_live_lesson, data);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDto item) {
        boolean vip;
        int resId;
        // Only the badge view id differs between the branches; the shared code after the branch
        // toggles whichever id was chosen.
        if (listType == 1) {
            resId = R.id.state;
            // 添加课程类型标签
            String type = item.getLesson_type() == 0 ? "系列课" : "公开课";
            SpannableString spannableString = new SpannableString(type + item.getVideo_title());
            // Both spans cover only the tag characters, so a 3-character tag gets the range 0 to 3
            // and the title keeps its normal size.
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), 0, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TagSpan tagSpan = new TagSpan(mContext.getResources().getColor(R.color.pink_light), mContext.getResources().getColor(R.color.text_pink_dark), 0, spanRadius);
            spannableString.setSpan(tagSpan, 0, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 绝对时间
            String startTime = TimeFormatter.format(1000L * item.getStartTime(), dateFormat);
            // The time line is visible only for status 0 and the state badge only for status 1, so
            // any other status hides both.
            helper.setText(R.id.lesson_name, spannableString)
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                    .setText(R.id.lesson_time, mContext.getString(R.string.start_play_format, startTime))
                    .setVisible(R.id.lesson_time, item.getStatus() == 0);
            vip = 1 == item.getStatus();
        } else {
            resId = R.id.vip;
            helper.setText(R.id.lesson_name, item.getVideo_title())
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                    .setVisible(R.id.lesson_time, false)
                    .setVisible(R.id.state, false);
            // Integer.valueOf(1).equals returns false for a null is_vip_free, so a missing value
            // hides the badge instead of throwing.
            vip = Integer.valueOf(1).equals(item.getIs_vip_free());
        }

        helper.setVisible(resId, vip);

        // A zero price shows the free label on a green background; any other value is formatted
        // into price_format on a dark background.
        if (item.getV_price().floatValue() == 0.0F) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }

        // If loading the cover fails, the default avatar image is shown instead.
        GlideUtils.getRequestManager(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));

    }

}
