/*
 * Timer task for the floating watermark: each tick passes a WatermarkMoveTask, built from this
 * task, to the activity's UI thread.
 */
package com.brarovia.newyunketang.view.live.activity;

import java.util.TimerTask;

class WatermarkTimerTask extends TimerTask {

    final LivePlayActivity activity;

    final int screenWidth;

    final int watermarkWidth;

    WatermarkTimerTask(LivePlayActivity activity, int screenWidth, int watermarkWidth) {

        this.activity = activity;
        this.screenWidth = screenWidth;
        this.watermarkWidth = watermarkWidth;
    }

    @Override
    public void run() {

        activity.runOnUiThread(new WatermarkMoveTask(this));
    }
}
