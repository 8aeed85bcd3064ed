/*
 * A LinearLayout that paints a filled shape whose top edge is a downward curve, so the view looks
 * scooped out at the top centre. The size is stored in onMeasure, and the path is rebuilt from it
 * on every draw.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.LogUtils;

public class InternalConcaveView extends LinearLayout {
    private int width;
    private int height;

    /**
     * The curve's control point sits at twice this value, so the curve dips by exactly this much
     * at mid-width.
     */
    private final int pathHeight = DimensionUtils.dp2px(35);//控制贝塞尔曲线高度
    private Paint paint;
    private Path path;

    public InternalConcaveView(Context context) {
        this(context, null);
    }

    public InternalConcaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalConcaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        if (path == null){
            path = new Path();
        }
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(getResources().getColor(R.color.brown));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until both sizes are known, as before the first measure pass.
        if (width * height <= 0){
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        // At its midpoint a quadratic curve lies at a quarter of each end point plus half the
        // control point: 0.5 × 2 × pathHeight = pathHeight below the top, at x = width / 2.
        path.quadTo(width / 2, pathHeight * 2, width, 0);
        // Goes down the right side, along the bottom and back up the left, so the fill covers
        // everything below the curve.
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        LogUtils.log("width:" + width, "pathHeight:" + pathHeight);
    }
}
