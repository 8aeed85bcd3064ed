/*
 * onTouchEvent turns vertical drags into dragOffset and moves currentItem one step each time the
 * offset passes half a row height. onDraw draws the items around currentItem, shifted by that
 * offset, and when cyclic is set it wraps the index modulo the count.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Stand-in for the wheelview library's WheelView (com.contrarywind:wheelview is not served): a
 * vertical wheel that draws its adapter's items around the selected one and moves the selection
 * by one item per row height dragged; when cyclic it wraps from the last item to the first.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter adapter;
    private boolean cyclic = false;
    private int currentItem = 0;
    private float dragOffset = 0;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = textSize * 2.2f;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        canvas.drawLine(0, centreY - itemHeight / 2, getWidth(), centreY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centreY + itemHeight / 2, getWidth(), centreY + itemHeight / 2, linePaint);
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centreY + i * itemHeight - dragOffset;
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centreX, y - baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                while (count > 0 && dragOffset > itemHeight / 2) {
                    if (!cyclic && currentItem == count - 1) {
                        dragOffset = Math.min(dragOffset, itemHeight / 2);
                        break;
                    }
                    currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
                    dragOffset -= itemHeight;
                }
                while (count > 0 && dragOffset < -itemHeight / 2) {
                    if (!cyclic && currentItem == 0) {
                        dragOffset = Math.max(dragOffset, -itemHeight / 2);
                        break;
                    }
                    currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            // Lifting the finger snaps straight back to the current item, with no fling or
            // settling animation as in the library's WheelView, and no selection callback fires.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
