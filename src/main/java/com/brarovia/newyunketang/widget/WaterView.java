/*
 * An image view that places a watermark inside its parent according to a WatermarkType: hidden,
 * pinned top-right, jumping to random spots, jumping along the top or bottom edge, or sliding back
 * and forth along the top. configure stops the running mode and records view size, mode, interval
 * and alpha, and show then starts the chosen mode. The jumping modes run as self-rescheduling
 * main-thread messages and the sliding mode as a ValueAnimator; stopAll cancels whichever belongs
 * to the current mode.
 */
package com.brarovia.newyunketang.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.display.WatermarkType;

public class WaterView extends AppCompatImageView {
    private WatermarkType displayType = WatermarkType.FLOAT_TYPE;
    private double randomValue;
    /**
     * Seconds between jumps; configure replaces it only with a positive value.
     */
    private int intervalSeconds = 8;
    private Handler handler;
    /**
     * Parent size is captured on the first layout where the parent has no zero side, and view size
     * is taken in configure, so configure must follow a measure pass or positions are computed
     * from zero.
     */
    private int parentHeight, parentWidth, viewWidth, viewHeight;
    private ValueAnimator animator;
    /**
     * 8 dp in pixels, the gap kept from the parent's edges.
     */
    private final int margin = (int) (getResources().getDisplayMetrics().density * 8);

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void startRandomMove() {
        handler.sendEmptyMessage(2);
    }

    private void positionFixed() {
        Log.d("WaterView", "fixWatermark: " + parentWidth);
        // Top-right corner, inset by the margin on both sides.
        setX(parentWidth - viewWidth - margin);
        setY(margin);
    }

    private void startFloat() {
        handler.sendEmptyMessage(0);
    }

    private void initHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Message 0 drives the edge-jumping mode and message 2 the free-jumping mode;
                    // each case posts itself again after the interval, so the loop runs until
                    // stopAll removes it.
                    switch (msg.what) {
                        case 0: {
                            randomValue = Math.random();
                            // Even odds of the bottom edge or the top edge.
                            if (randomValue >= 0.5) {
                                setY(parentHeight - viewHeight - margin);
                            } else {
                                setY(margin);
                            }
                            randomValue = Math.random();
                            // x is spread over 0 to parentWidth − viewWidth, which keeps the image
                            // inside horizontally; e.g. parent 1000, view 200 and a random value
                            // of 0.25 give 200.
                            setX((float) (randomValue * (parentWidth - viewWidth)));
                            // Integer product that turns the interval in seconds into
                            // milliseconds.
                            handler.sendEmptyMessageDelayed(0, intervalSeconds * 1000);
                            break;
                        }
                        case 2: {
                            randomValue = Math.random();
                            setX((float) (randomValue * (parentWidth - viewWidth)));
                            randomValue = Math.random();
                            setY((float) (randomValue * (parentHeight - viewHeight)));
                            handler.sendEmptyMessageDelayed(2, intervalSeconds * 1000);
                            break;
                        }
                    }
                }
            };
        }
    }

    private void startMarquee() {
        LogUtils.log("滚动播放:" + parentWidth, viewWidth);
        setY(margin);
        // Animates x from the left edge to the right edge, and REVERSE mode brings it back, each
        // leg taking 15 s.
        animator = ValueAnimator.ofFloat(0, parentWidth - viewWidth);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setX((float) animation.getAnimatedValue());
            }
        });
        animator.setDuration(15000);
        // After 3000 repeats the slide stops on its own.
        animator.setRepeatCount(3000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }


    private void stopAll() {
        // Cancels by the current displayType, which configure has not yet changed when it calls
        // this, so the previous mode's messages or animator are the ones removed.
        switch (displayType) {
            case NONE:
                break;
            case EVERY_WHERE: {
                handler.removeMessages(2);
                break;
            }
            case FLOAT_TYPE: {
                handler.removeMessages(0);
                break;
            }
            case FIXED_TYPE:
                break;
            case MARQUEE: {
                if (animator != null && animator.isStarted()) {
                    animator.cancel();
                }
                break;
            }
        }
    }

    /**
     * 开始显示
     */
    public void show() {
        // Made visible first, so every mode except NONE ends up shown.
        setVisibility(View.VISIBLE);
        switch (displayType) {
            case NONE:
                setVisibility(View.GONE);
                break;
            case EVERY_WHERE: {
                startRandomMove();
                break;
            }
            case FLOAT_TYPE: {
                startFloat();
                break;
            }
            case FIXED_TYPE:
                positionFixed();
                break;
            case MARQUEE: {
                startMarquee();
                break;
            }
        }
    }


    public void configure(WatermarkType type, int progress, int intervalSeconds) {
        // Runs before displayType is replaced, so the old mode is the one stopped.
        stopAll();

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (type != null) {
            this.displayType = type;
        }

        if (intervalSeconds > 0) {
            this.intervalSeconds = intervalSeconds;
        }

        // ImageView alpha, from 0 transparent to 255 opaque.
        setImageAlpha(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Read only while either dimension is still zero, so later parent resizes are not picked
        // up.
        if (parentHeight * parentWidth == 0) {
            ViewGroup viewGroup = (ViewGroup) getParent();
            parentHeight = viewGroup.getHeight();
            parentWidth = viewGroup.getWidth();
        }
    }
}
