package com.brarovia.newyunketang.presenter;

/**
 * 优惠券Contract层
 *
 */

public interface CouponContract {
}
