/*
 * Binds collected live lessons into item_live_lesson rows in one of two styles chosen by
 * displayMode. In mode 1 the title is prefixed with a small coloured type label, and status
 * decides whether the start time or the state flag is shown. In any other mode the plain title,
 * the teacher and a VIP badge are shown, and the time is hidden. In both styles a zero price reads
 * as free on a green shape, other prices are formatted on a dark shape, and the cover loads with a
 * fallback avatar.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.widget.TagSpan;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 直播课的data适配器
 */
public class MyLiveLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {
    private final int titleSizePx = DimensionUtils.sp2px(10f);
    private final int spacingPx = DimensionUtils.dp2px(5f);
    /**
     * Formats start times as month, day, hour and minute in the default locale; one instance
     * serves every row this adapter binds.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
    /**
     * Picks the row style in convert: 1 gives the labelled title, and any other value gives the
     * plain style.
     */
    private int displayMode;

    public MyLiveLessonAdapter(List<CollectEntity.CollectLessonInfo> liveLessonInfoList) {
        super(R.layout.item_live_lesson, liveLessonInfoList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.CollectLessonInfo item) {
        final BaseViewHolder base1;
        int flagViewId;
        boolean show1;
        if (displayMode == 1) {
            // A lesson_type of 0 gets the series-course label; any other value gets the
            // public-course label.
            CharSequence label = item.getLesson_type() == 0 ? "系列课" : "公开课";
            CharSequence title = label + item.getVideo_title();
            SpannableString span = new SpannableString(title);
            // Both spans cover only the label, e.g. a three-character label spans indices 0 to 3,
            // while the title after it keeps the view's own size and colours.
            span.setSpan(new AbsoluteSizeSpan(titleSizePx), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TagSpan(mContext.getResources().getColor(R.color.pink_light),
                    mContext.getResources().getColor(R.color.text_pink_dark),
                    0, spacingPx), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // startTime is multiplied by 1000 in long arithmetic before formatting, e.g. 90
            // becomes 90000.
            String timeD = TimeFormatter.format(item.getStartTime() * 1000L, dateFormat);
            // The start-time line shows only when status is 0, while status 1 turns on the state
            // flag set below; any other status shows neither.
            base1 = helper.setText(R.id.lesson_name, span)
                    .setText(R.id.lesson_time, mContext.getString(R.string.start_play_format, timeD))
                    .setVisible(R.id.lesson_time, 0 == item.getStatus());
            flagViewId = R.id.state;
            show1 = 1 == item.getStatus();
        } else {
            base1 = helper.setText(R.id.lesson_name, item.getVideo_title())
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                    .setVisible(R.id.lesson_time, false);
            flagViewId = R.id.vip;
            // equals returns false for null, so a missing flag hides the badge without unboxing.
            show1 = Integer.valueOf(1).equals(item.getIs_vip_free());
        }
        // flagViewId and show1 carry each branch's choice, so this one call sets either the state
        // flag or the VIP badge.
        base1.setVisible(flagViewId, show1);
        final BaseViewHolder base2;
        int priceBackground;
        // For example, a price of 0 shows the free string on the green shape, and 99 goes through
        // price_format on the black shape.
        if (item.getV_price() == 0) {
            base2 = helper.setText(R.id.price, mContext.getString(R.string.free));
            priceBackground = R.drawable.shape_rect_round_green_entity;
        } else {
            base2 = helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()));
            priceBackground = R.drawable.shape_rect_round_black_50_entity;
        }
        base2.setBackgroundRes(R.id.price, priceBackground);
        // The cover is requested on every bind, so a recycled row gets the new image; if loading
        // fails, img_avatar05 is shown instead.
        GlideUtils.getRequestManager(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }

}
