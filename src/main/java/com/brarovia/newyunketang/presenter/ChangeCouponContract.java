package com.brarovia.newyunketang.presenter;

/**
 * 兑换优惠券Contract层
 *
 */

public interface ChangeCouponContract {
}
