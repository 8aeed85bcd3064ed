/*
 * A text span that draws its characters inside a rounded, filled background. getSize measures the
 * text and keeps the padded width in textWidth, and draw later reads that field, so it relies on
 * getSize having run first for the same text.
 */
package com.brarovia.newyunketang.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class TagSpan extends ReplacementSpan {
    private int backgroundColor, textColor, radius, strokeWidth, textWidth;

    public TagSpan(int backgroundColor, int textColor, int radius, int strokeWidth) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The Paint is shared with the rest of the text, so its colour and stroke width are saved
        // here and set back below.
        int previousColor = paint.getColor();
        float strokeW = paint.getStrokeWidth();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // Runs from the font's ascent above the baseline to its descent below it.
        RectF rectF = new RectF(x,
                y + paint.ascent(),
                x + textWidth + strokeWidth / 2,
                y + paint.descent());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeW);
        // Starting at radius plus half the stroke leaves the same padding on each side of the
        // text.
        canvas.drawText(text, start, end, x + radius + strokeWidth / 2, y, paint);

        paint.setColor(previousColor);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus one radius of padding per side; e.g. 40 px text, radius 6 and stroke 2
        // give textWidth 52 and a reported width of 59.
        textWidth = (int) (paint.measureText(text, start, end) + radius * 2);
        return textWidth + 5 + strokeWidth;
    }
}
