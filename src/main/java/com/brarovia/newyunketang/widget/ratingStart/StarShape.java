/*
 * Builds a ten-point star outline and places it for drawing. initPoints writes the five outer
 * vertices into the even slots of a circular linked ring and puts midpoints into the odd slots.
 * setInnerRatio then pulls the odd points toward the centre. translatePointsToOrigin flips y,
 * shifts the star, and halves every coordinate. layout, setPosition and setSize later scale and
 * offset the same array and refresh the bounds after each move.
 */
package com.brarovia.newyunketang.widget.ratingStart;

import android.graphics.RectF;

class StarShape {
  /**
   * Outer star vertices as x,y pairs with y pointing up, clockwise from the left point: left, top,
   * right, lower right, lower left.
   */
  private static final float[] UNIT_STAR_VERTICES = {
                            -0.9511f, 0.309f,
                            0f, 1.0f,
                            0.9511f, 0.309f,
                            0.5878f, -0.809f,
                            -0.5878f, -0.809f
  };

  /**
   * Height over width of the unit star: (1.0 + 0.809) / (0.9511 + 0.9511) = 1.809 / 1.9022, about
   * 0.951.
   */
  private static final float UNIT_SCALE = (UNIT_STAR_VERTICES[3] - UNIT_STAR_VERTICES[7])
          / (UNIT_STAR_VERTICES[4] - UNIT_STAR_VERTICES[0]);

  /**
   * Current size relative to the unit star; scalePoints divides the new radius by this to get the
   * factor it applies.
   */
  private float radius = 0.9511f;

  private StarPoint firstPoint;

  private StarPoint[] points;

  private RectF bounds = new RectF();

  private float innerRatio = 0.5f;

  public StarShape() {
    this(0.5f);
  }

  public StarShape(float innerRatio) {
    setup(innerRatio);
  }

  private void translatePointsToOrigin() {
    float dx = -bounds.left;
    float dy = bounds.top;
    for (int i = 0; i < points.length; i++) {
      // Flips y so it grows downward and the top vertex lands at 0, and shifts x so the left
      // vertex lands at 0. For example, the top vertex (0, 1) becomes (0.9511, 0), then (0.4756,
      // 0) after halving.
      points[i].y = -points[i].y + dy;

      points[i].x = points[i].x + dx;

      points[i].x /= 2;
      points[i].y  /=  2;
    }
    updateBounds();
  }

  private void scalePoints(float newRadius) {
    float scale = newRadius / radius;
    if (scale == 1.0f) {
      return;
    }
    for (int i = 0; i < points.length; i++) {
      points[i].x *= scale;
      points[i].y *= scale;
    }
    radius = newRadius;
  }

  private void offsetPoints(float dx, float dy) {
    for (int i = 0; i < points.length; i++) {
      points[i].x += dx;
      points[i].y += dy;
    }
  }

  public static float getUnitScale() {
    return UNIT_SCALE;
  }

  /**
   * Converts a pixel width into unit-star units by dividing by UNIT_SCALE.
   */
  public static float toUnits(float px) {
    return px / getUnitScale();
  }

  private void initPoints() {
    if (firstPoint == null) {
      firstPoint = new StarPoint(UNIT_STAR_VERTICES[0], UNIT_STAR_VERTICES[1]);
    } else {
      firstPoint.x = UNIT_STAR_VERTICES[0];
      firstPoint.y = UNIT_STAR_VERTICES[1];
    }

    if (points == null) {
      // Allocates the ten points only once and links them into a ring, so following next wraps
      // around; later calls reuse the same objects.
      points = new StarPoint[10];
      points[0] = firstPoint;

      for (int i = 1; i < points.length; i++) {
        points[i] = new StarPoint();
        points[i - 1].next = points[i];
      }
      points[points.length - 1].next = points[0];
    }

    final int n = 5;
    StarPoint pt = firstPoint;


    // Set star points
    for (int i = 0; i < n; i++) {
      pt.x = UNIT_STAR_VERTICES[i*2];
      pt.y = UNIT_STAR_VERTICES[i*2 + 1];
      // Steps two links at a time, so the outer vertices fill slots 0, 2, 4, 6 and 8.
      pt = pt.next.next;
    }

    // Set hollow points halfway between the neighbouring star points
    pt = firstPoint;
    for (int i = 0; i < n; i++) {
      StarPoint hollow = pt.next;
      // On the fifth pass, hollow.next is slot 0 through the wraparound, so the last hollow point
      // lies between vertex 8 and vertex 0.
      hollow.x = (pt.x + hollow.next.x) / 2;
      hollow.y = (pt.y + hollow.next.y) / 2;
      pt = hollow.next;
    }
  }

  private void setup(float innerRatio) {
    radius = 0.9511f;
    // Set up star points
    initPoints();

    // Update boundary
    updateBounds();

    // Set up internal corner
    setInnerRatio(innerRatio);

    // Translate all points, so the top point of the star
    // can touch the very beginning of our designated drawing area
    translatePointsToOrigin();
  }

  private void updateBounds() {
    // Reads the top, right, lower-left and left outer vertices from slots 2, 4, 8 and 0.
    bounds.top = points[2].y;
    bounds.right = points[4].x;
    bounds.bottom = points[8].y;
    bounds.left = points[0].x;
  }

  private void setInnerRatio(float innerRatio) {
    // Clamps the ratio to the range 0.3 to 0.9. Scaling the odd points runs while the star is
    // still centred on the origin, so it draws them toward the middle.
    if (innerRatio < 0.3f) {
      innerRatio = 0.3f;
    } else if (innerRatio > 0.9f) {
      innerRatio = 0.9f;
    }
    for (int i = 1; i < points.length; i += 2) {
      points[i].x *= innerRatio;
      points[i].y *= innerRatio;
    }
    this.innerRatio = innerRatio;
  }

  public RectF getBounds() {
    return new RectF(bounds);
  }

  public StarPoint getPoint(int index) {
    return points[index];
  }

  public void setSize(float newSize) {
    if (innerRatio == newSize) {
      return;
    }
    // Saves the radius and corner before setup resets them, then reapplies both after the points
    // are rebuilt.
    float oldRadius = radius;
    float left = bounds.left;
    float top = bounds.top;

    setup(newSize);
    scalePoints(oldRadius);
    setPosition(left, top);
  }

  public void setPosition(float newLeft, float newTop) {
    offsetPoints(newLeft - bounds.left, newTop - bounds.top);
    updateBounds();
  }

  public void layout(int contentWidth, int contentHeight, int unitWidth) {
    // Converts unitWidth into star units; for example, 100 gives a factor near 105.2. The star is
    // moved to the origin, scaled, and then offset so contentWidth and contentHeight become its
    // corner.
    float scale = unitWidth / getUnitScale();
    offsetPoints(-bounds.left, -bounds.top);
    scalePoints(scale);
    offsetPoints(contentWidth, contentHeight);
    updateBounds();
  }
}
