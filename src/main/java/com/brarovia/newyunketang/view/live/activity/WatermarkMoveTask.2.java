package com.brarovia.newyunketang.view.live.activity;

import android.view.Gravity;
import android.widget.RelativeLayout;

/**
 * Runs on the UI thread. It places the watermark at a random left margin in [0, screenWidth -
 * watermarkWidth), for example 0 to 839 for 1080 and 240, at either the top or the bottom.
 */
class WatermarkMoveTask implements Runnable {

    final WatermarkTimerTask timerTask;

    WatermarkMoveTask(WatermarkTimerTask timerTask) {

        this.timerTask = timerTask;
    }

    @Override
    public void run() {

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
