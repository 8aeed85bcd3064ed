/*
 * Fills CouponFragment's two presenter fields with Dagger providers. Each injectMembers call takes
 * one instance from each provider and assigns it through static setters, which can also be called
 * on their own.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import com.brarovia.newyunketang.presenter.ChangeCouponPresenter;
import com.brarovia.newyunketang.presenter.CouponPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
    private final Provider<ChangeCouponPresenter> exchangePresenterProvider;
    private final Provider<CouponPresenter> couponPresenterProvider;

    public CouponFragment_MembersInjector(Provider<ChangeCouponPresenter> exchangePresenterProvider,
            Provider<CouponPresenter> couponPresenterProvider) {
        this.exchangePresenterProvider = exchangePresenterProvider;
        this.couponPresenterProvider = couponPresenterProvider;
    }

    @Override
    public void injectMembers(CouponFragment instance) {
        // The exchange presenter is assigned first, then the coupon presenter, each taken fresh
        // from its provider on every injection.
        injectExchangePresenter(instance, exchangePresenterProvider.get());
        injectCouponPresenter(instance, couponPresenterProvider.get());
    }

    public static void injectExchangePresenter(CouponFragment instance, ChangeCouponPresenter exchangePresenter) {
        instance.exchangePresenter = exchangePresenter;
    }

    public static void injectCouponPresenter(CouponFragment instance, CouponPresenter couponPresenter) {
        instance.couponPresenter = couponPresenter;
    }
}
