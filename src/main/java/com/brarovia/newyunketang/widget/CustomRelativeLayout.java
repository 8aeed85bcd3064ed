/*
 * A RelativeLayout the user can drag with one finger. The screen size is read once when the view
 * is built. Each touch-down records where the finger sits inside the view, and each move shifts
 * the view by how far the finger has drifted from that spot, but only while the new position stays
 * inside the screen bounds. setStatusBarHeight moves the vertical bounds.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * 可以自由移动
 */
public class CustomRelativeLayout extends RelativeLayout {

    /**
     * Display size in pixels, set only at construction, so a later change in display size is not
     * seen.
     */
    private int screenWidth, screenHeight;
    /**
     * Finger position relative to this view's own left and top at touch-down.
     */
    private float downX, downY;
    private float statusBarHeight = 0;

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize();
    }

    private void initScreenSize() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        screenHeight = point.y;
        screenWidth = point.x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // event.getX() is measured inside the view, so after each setX the difference from
                // downX is only the new drift; e.g. view at x 100, down at 30, finger now at 45
                // gives 115.
                float transX = getX() + (event.getX() - downX);
                float transY = getY() + (event.getY() - downY);
                // Each axis is checked on its own, and a step that would leave the range is
                // dropped rather than clamped; with a 1080 px screen and a 200 px view, x must lie
                // strictly between 0 and 880.
                if (transX > 0 && transX < screenWidth - getWidth()) {
                    setX(transX);
                }
                if (transY > statusBarHeight && transY < screenHeight - getHeight() + statusBarHeight * 2) {
                    setY(transY);
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the following move events coming to
        // this view.
        return true;
    }

    public void setStatusBarHeight(float statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        postInvalidate();
    }
}
