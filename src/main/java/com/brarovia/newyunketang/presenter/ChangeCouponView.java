package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;

/**
 * Callbacks ChangeCouponPresenter uses to show the redemption result and hide loading.
 */
public interface ChangeCouponView {

    void showChangeCouponResult(ChangeCouponCodeEntity result);

    void hideLoading();

}
