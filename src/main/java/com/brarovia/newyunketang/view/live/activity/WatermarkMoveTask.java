package com.brarovia.newyunketang.view.live.activity;

import android.view.Gravity;
import android.widget.RelativeLayout;

import java.util.TimerTask;

/**
 * Two uses. Built with LivePPTActivity, it runs on the Timer thread and only posts the move to the
 * activity's UI thread. Built with a WatermarkTimerTask (LivePlayActivity), it runs on the UI
 * thread and places the watermark at a random left margin in [0, screenWidth - watermarkWidth),
 * for example 0 to 839 for 1080 and 240, at either the top or the bottom.
 */
class WatermarkMoveTask extends TimerTask {
    final LivePPTActivity activity;
    final int screenWidth;
    final int watermarkWidth;
    final WatermarkTimerTask timerTask;

    WatermarkMoveTask(LivePPTActivity activity, int screenWidth, int watermarkWidth) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.watermarkWidth = watermarkWidth;
        this.timerTask = null;
    }

    WatermarkMoveTask(WatermarkTimerTask timerTask) {
        this.activity = null;
        this.screenWidth = 0;
        this.watermarkWidth = 0;
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (timerTask == null) {
            activity.runOnUiThread(new WatermarkMoveRunnable(this));
            return;
        }

        //向左浮动
        int left = (int) (Math.random() * (timerTask.screenWidth - timerTask.watermarkWidth));
        int topIndex = (int) (Math.random() * timerTask.activity.watermarkPositions.length);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) timerTask.activity.watermarkIV.getLayoutParams();
        if (timerTask.activity.watermarkPositions[topIndex] == Gravity.TOP) {

            // The opposite rule is cleared so top and bottom are never both set.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        } else {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        }

        params.leftMargin = left;
        timerTask.activity.watermarkIV.setLayoutParams(params);
    }
}
