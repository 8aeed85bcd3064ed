/*
 * Binds a lesson's program entries to numbered item_live_program rows that show a title, a start
 * time and a playback state. convert first restyles the row for the entry's status through
 * updateStatusView. It then sets the number from the adapter position and the start time through
 * formatStartTime. Status 0 is not started and 1 is live; 2 has ended and is split by whether a
 * replay exists.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveProgramAdapter extends BaseQuickAdapter<LiveVideosEntity.LiveVideoInfo, BaseViewHolder> {

    private DateFormat dateFormat;

    public LiveProgramAdapter(List<LiveVideosEntity.LiveVideoInfo> data) {
        super(R.layout.item_live_program, data);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd(EEE) HH:mm", Locale.getDefault());
    }

    /**
     * time is in epoch milliseconds. On the current day, the weekday in parentheses from the
     * pattern, e.g. "(Mon)", is replaced by the today label; on other days the full date and
     * weekday stay.
     */
    private String formatStartTime(long time) {
        String startTime = TimeFormatter.format(time, dateFormat);
        if (TimeFormatter.isToday(time)) {
            String date = startTime.substring(startTime.indexOf("("), startTime.indexOf(")") + 1);
            if (!TextUtils.isEmpty(date)) {
                startTime = startTime.replace(date, "(今天)");
            }
        }
        return startTime;
    }

    /**
     * Each known status sets all colors, the state text and the background, since rows are
     * recycled and would otherwise keep another entry's styling. Unknown statuses change nothing.
     */
    private void updateStatusView(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo item) {
        LogUtils.log("可回放:" + item.getStatus(), "position");
        switch (item.getStatus()) {
            case 0:
                helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                        .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                        .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                        .setText(R.id.play_state, "未开始")
                        .setGone(R.id.play_state_icon, false);
                break;
            case 1:
                // A live entry turns green, drops the state background and shows the icon beside
                // the text.
                helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green))
                        .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green))
                        .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green))
                        .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                        .setBackgroundColor(R.id.play_state, Color.TRANSPARENT)
                        .setText(R.id.play_state, "正在直播")
                        .setGone(R.id.play_state_icon, true);
                break;
            case 2:
                // An ended entry with replay 1 stays green and offers playback; any other replay
                // value is grayed as finished.
                if (item.getReplay() == 1) {
                    helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green))
                            .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green))
                            .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green))
                            .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                            .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                            .setText(R.id.play_state, "可回放");
                } else {
                    helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                            .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                            .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                            .setText(R.id.play_state, "已结束");
                }
                // The icon is hidden in both ended cases.
                helper.setGone(R.id.play_state_icon, false);
                break;
            default:
                break;

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo item) {
        // The status styling runs before the texts, which do not depend on it.
        updateStatusView(helper, item);
        // Numbering starts at 1, so position 0 shows "1."; start_time is in seconds, hence the
        // multiplication.
        helper.setText(R.id.number, (helper.getAdapterPosition() + 1) + ".")
                .setText(R.id.program_name, item.getTitle())
                .setText(R.id.play_time, formatStartTime((item.getStart_time() * 1000L)));
    }
}
