/*
 * Node in a ring of star outline points, holding coordinates and a successor.
 */
package com.brarovia.newyunketang.widget.ratingStart;

class StarPoint {

  public StarPoint next;

  public float x;
  public float y;

  public StarPoint() {}

  public StarPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
