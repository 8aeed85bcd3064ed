/*
 * Binds live lesson summaries to item_live rows: title, teacher, enrol button, start time, teacher
 * avatar, cover and a status badge with an icon. Start times come in seconds. A start already past
 * is shown as a full date with weekday, and on the current day the weekday is swapped for a today
 * label. A start still ahead is shown as a relative span. The badge text, background and icon
 * follow the status value and, for lessons not yet started, how close the start is.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LiveAdapter extends BaseQuickAdapter<LiveDto, BaseViewHolder> {

    /**
     * The pattern puts the weekday in parentheses, which replaceTodayLabel relies on to find the
     * part to replace.
     */
    private DateFormat dateFormat;

    public LiveAdapter(List<LiveDto> data) {
        super(R.layout.item_live, data);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd(EEE) HH:mm", Locale.getDefault());
    }

    private String replaceTodayLabel(String text) {
        // Cuts from the first "(" through the first ")", e.g. "(Mon)", and replaces every copy of
        // it. Input with no parentheses would make substring throw, so the text must come from
        // dateFormat.
        String label = text.substring(text.indexOf("("), text.indexOf(")") + 1);
        if (!TextUtils.isEmpty(label)) {
            return text.replace(label, "(今天)");
        }
        return text;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveDto liveDto) {
        RecyclerView.LayoutParams layoutParams;
        // Every row except the first gets an 18 dp top gap. The first is set back to 0 because
        // recycled views keep the margin they were last given.
        if (baseViewHolder.getAdapterPosition() != 0) {
            layoutParams = (RecyclerView.LayoutParams) ((LinearLayout) baseViewHolder.getView(R.id
                    .decor_view)).getLayoutParams();
            layoutParams.topMargin = DimensionUtils.dp2px(18);
        } else {
            layoutParams = (RecyclerView.LayoutParams) ((LinearLayout) baseViewHolder.getView(R.id
                    .decor_view)).getLayoutParams();
            layoutParams.topMargin = DimensionUtils.dp2px(0);
        }
        // The cast to RecyclerView.LayoutParams only holds when decor_view is the row root, so
        // setting the same params on itemView applies the margin.
        baseViewHolder.itemView.setLayoutParams(layoutParams);

        Long startTs = liveDto.getStartTime();

        // Auth 0 means not enrolled: white text on a blue sign-up button. Any other value shows
        // the gray enrolled state.
        baseViewHolder.setText(R.id.lesson_name, liveDto.getVideo_title()).setText(R.id.teacher_name,
                liveDto.getTeacherName()).setText(R.id.buy_lesson, liveDto.getAuth() == 0 ? "立即报名" : "已报名").setTextColor
                (R.id.buy_lesson, liveDto.getAuth() == 0 ? mContext.getResources().getColor(R.color.text_white) : mContext
                        .getResources().getColor(R.color.text_gray)).setBackgroundRes(R.id.buy_lesson, liveDto
                .getAuth() == 0 ? R.drawable.shape_rect_round_blue_entity : R.drawable
                .shape_rect_round_15_gray_entity);

        // A null start goes to the else branch and shows the unknown label. A start still in the
        // future is shown relative to now, such as in 2 hours.
        if (startTs != null && startTs * 1000L < System.currentTimeMillis()) {
            String startTime = TimeFormatter.format(startTs * 1000L, dateFormat);
            if (TimeFormatter.isToday(startTs * 1000L)) {
                startTime = replaceTodayLabel(startTime);
            }
            baseViewHolder.setText(R.id.start_time, startTs == null ? "未知" : startTime);
        } else {
            baseViewHolder.setText(R.id.start_time, startTs == null ? "未知" : DateUtils
                    .getRelativeTimeSpanString(startTs * 1000L));
        }
        GlideUtils.getRequestManager(mContext)
                .load(liveDto.getTeacherPic())
                .circleCrop()
                .into((ImageView) baseViewHolder.getView(R.id.teacher_head));
        GlideUtils.getRequestManager(mContext)
                .load(liveDto.getCover())
                .into((ImageView) baseViewHolder.getView(R.id.lesson_pic));

        Drawable mTopDrawable;


        // The default icon is set first, so a status other than 0, 1 or 2 still gets an icon; its
        // badge text and background stay as the recycled row had them.
        mTopDrawable = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
        TextView viewById = baseViewHolder.getView(R.id.mark);
        if (liveDto.getStatus() == 0) {
            // Milliseconds until the start. The Calendar's millis are epoch time in any zone, so
            // the GMT+8 zone does not shift them. A missing start gives 0 minus now, a negative
            // value, which falls to the enrolment badge.
            long diffInMillisec = (liveDto.getStartTime() == null ? 0 : liveDto.getStartTime() * 1000L) - Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
                    .getTimeInMillis();
            // Within 30 minutes and not yet started. A start 20 minutes ahead gives 1200000 and
            // shows the coming-soon badge; 40 minutes ahead gives 2400000 and shows the enrolment
            // badge.
            if (diffInMillisec <= 1800000 && diffInMillisec > 0) {
                baseViewHolder.setText(R.id.mark, "即将开始").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_blue_light_to_blue_dark);
                mTopDrawable = mContext.getResources().getDrawable(R.mipmap.sy_ic19);
            } else {
                mTopDrawable = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
                baseViewHolder.setText(R.id.mark, "火热报名中").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
            }

        } else if (liveDto.getStatus() == 1) {
            mTopDrawable = mContext.getResources().getDrawable(R.mipmap.zb_ic03);
            baseViewHolder.setText(R.id.mark, "正在直播").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_red_light_to_red_dark);
        } else if (liveDto.getStatus() == 2) {
            mTopDrawable = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
            baseViewHolder.setText(R.id.mark, "火热报名中").setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
        }
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first;
        // the icon goes on the left of the text.
        mTopDrawable.setBounds(0, 0, mTopDrawable.getIntrinsicWidth(), mTopDrawable.getIntrinsicHeight());
        viewById.setCompoundDrawables(mTopDrawable, null, null, null);
    }
}
