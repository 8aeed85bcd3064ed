/*
 * onMeasure works out the width from the star height, StarShape's unit scale and the margins.
 * onDraw lays out a StarShape for each star, follows its ring of StarPoints to build the outline,
 * paints it empty and then paints it again clipped to the covered width. Touches go through
 * ratingAt into setRating, so the rating follows the finger while it drags.
 */
package com.brarovia.newyunketang.widget.ratingStart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, as tall as the content height, filled up to the rating (a fraction fills
 * part of a star). A tap sets a whole-star rating of at least 1 and then counts as a click.
 */
public class RatingStarView extends View {
  private static final int STAR_COUNT = 5;

  /**
   * Starts with all five stars full.
   */
  private float rating = STAR_COUNT;

  /**
   * Gap between stars, in px.
   */
  private int starMargin;

  private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();

  public RatingStarView(Context context) {
    this(context, null);
  }

  public RatingStarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    filledPaint.setColor(Color.parseColor("#FFB400"));
    emptyPaint.setColor(Color.parseColor("#E0E0E0"));
    // The default gap is 4 dp converted to px, e.g. 8 px at density 2.
    starMargin = Math.round(4 * getResources().getDisplayMetrics().density);
    setClickable(true);
  }

  public float getRating() {
    return rating;
  }

  /**
   * There is no clamping: getRating returns the raw value, and onDraw draws values over 5 as five
   * full stars and negative values as none.
   */
  public void setRating(float rating) {
    this.rating = rating;
    invalidate();
  }

  /**
   * The margin is given in dp.
   */
  public void setStarMargin(int dp) {
    // The measured width includes the margins, so a new layout is needed as well as a redraw.
    starMargin = Math.round(dp * getResources().getDisplayMetrics().density);
    requestLayout();
    invalidate();
  }

  private int starHeight() {
    return getHeight() - getPaddingTop() - getPaddingBottom();
  }

  private float starWidth() {
    // The star height divided by StarShape's unit scale gives each star's width.
    return starHeight() / StarShape.getUnitScale();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Without a fixed height a star is 20dp tall.
    int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        ? MeasureSpec.getSize(heightMeasureSpec)
        : Math.round(20 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
    // Uses the measured height, not getHeight, because layout has not set the size yet.
    float starWidth = (height - getPaddingTop() - getPaddingBottom()) / StarShape.getUnitScale();
    // E.g. with no padding, 40 px stars and 8 px margins: 5*40 + 4*8 = 232 px; resolveSize then
    // applies the parent's width limit.
    int width = Math.round(getPaddingLeft() + getPaddingRight() + STAR_COUNT * starWidth + (STAR_COUNT - 1) * starMargin);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int height = starHeight();
    // Nothing is drawn when the padding leaves no room.
    if (height <= 0) {
      return;
    }
    float starWidth = starWidth();
    for (int i = 0; i < STAR_COUNT; i++) {
      float left = getPaddingLeft() + i * (starWidth + starMargin);
      StarShape star = new StarShape();
      // left is truncated to an int here, while the clip rectangle below uses the float value.
      star.layout((int) left, getPaddingTop(), height);
      path.reset();
      StarPoint point = star.getPoint(0);
      path.moveTo(point.x, point.y);
      // Follows next from the first point until it comes back to it, closing the outline.
      for (point = point.next; point != star.getPoint(0); point = point.next) {
        path.lineTo(point.x, point.y);
      }
      path.close();

      // The part of this star that the rating covers, 0..1.
      float fill = Math.max(0, Math.min(1, rating - i));
      // The empty colour is drawn first and the filled colour over it. E.g. at rating 2.5 the star
      // at i = 2 gets fill 0.5, so its left half is filled.
      canvas.drawPath(path, emptyPaint);
      if (fill > 0) {
        // save and restore keep each star's clip from applying to the next star.
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), left + starWidth * fill, getPaddingTop() + height);
        canvas.drawPath(path, filledPaint);
        canvas.restore();
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        // Returning true keeps the view receiving the rest of the gesture, so MOVE events update
        // the rating live.
        setRating(ratingAt(event.getX()));
        return true;
      case MotionEvent.ACTION_UP:
        setRating(ratingAt(event.getX()));
        // Only lifting the finger counts as a click; CANCEL and other actions go to super.
        performClick();
        return true;
    }
    return super.onTouchEvent(event);
  }

  /**
   * The star under x, counted from 1; left of the first star gives 1, right of the last 5.
   */
  private int ratingAt(float x) {
    // E.g. no padding, 40 px stars and an 8 px margin: x = 100 gives (int)(100/48) + 1 = 3. A
    // touch in the gap counts as the star to its left. The cast truncates toward zero, so x
    // between -48 and 0 also gives 1, and the clamp covers any x further out.
    int star = (int) ((x - getPaddingLeft()) / (starWidth() + starMargin)) + 1;
    return Math.max(1, Math.min(STAR_COUNT, star));
  }
}
