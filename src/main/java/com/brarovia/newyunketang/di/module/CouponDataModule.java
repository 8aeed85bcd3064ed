/*
 * Holds a ChangeCouponView for ChangeCouponViewProvider, which rejects a null view when providing
 * it.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ChangeCouponView;

public class CouponDataModule {
    private ChangeCouponView couponData;
    public CouponDataModule(ChangeCouponView couponData) {
        this.couponData = couponData;
    }

    public ChangeCouponView getCouponData() {
        return couponData;
    }
}
