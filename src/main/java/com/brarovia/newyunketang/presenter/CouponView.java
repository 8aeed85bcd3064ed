/*
 * Callbacks CouponPresenter uses to deliver coupons and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.CouponEntity;

public interface CouponView {

    void showCoupons(CouponEntity result);

    void hideCouponLoading();

}
