package com.brarovia.newyunketang.view.live.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and only posts the move to the activity's UI thread.
 */
class WatermarkMoveTask extends TimerTask {
    final LivePPTActivity activity;
    final int screenWidth;
    final int watermarkWidth;

    WatermarkMoveTask(LivePPTActivity activity, int screenWidth, int watermarkWidth) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.watermarkWidth = watermarkWidth;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new WatermarkMoveRunnable(this));
    }
}
