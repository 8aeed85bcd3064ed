/*
 * Runs on the UI thread when WatermarkMoveTask posts it from its Timer thread. It moves
 * LivePPTActivity's watermark to a random left margin, at the top or the bottom of the parent,
 * using the widths stored on the task.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.Gravity;
import android.widget.RelativeLayout;

class WatermarkMoveRunnable implements Runnable {
    final WatermarkMoveTask task;

    WatermarkMoveRunnable(WatermarkMoveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 悬浮水印
        double factor = Math.random(); // 0-1 之间
        // Math.random is in [0, 1), so a 1080 screen and a 240 watermark give a margin of 0 to
        // 839.
        int marginStart = (int) (factor * (task.screenWidth - task.watermarkWidth));
        // 随机选择顶部或底部
        int gravityIndex = (int)(Math.random() * 2);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) task.activity.watermarkIV.getLayoutParams();
        if (task.activity.watermarkPositions[gravityIndex] == Gravity.TOP) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        }

        layoutParams.leftMargin = marginStart;
        task.activity.watermarkIV.setLayoutParams(layoutParams);
    }
}
