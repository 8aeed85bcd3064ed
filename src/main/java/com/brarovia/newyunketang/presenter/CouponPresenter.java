/*
 * Loads a page of coupons of a given type through ApiService.getCouponList and shows them in a
 * CouponView. The request runs on io and the callbacks run on the main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 优惠券Presenter层
 *
 */

public class CouponPresenter implements CouponContract {

    private ApiService api;
    private CouponView view;

    public CouponPresenter(ApiService api, CouponView view) {
        this.api = api;
        this.view = view;
    }

    public void loadCoupons(int page,
                            int type) {
        // The page size is fixed at 10 and sits between page and type in the call. Both page and
        // type are passed through unchanged.
        api.getCouponList(page, 10, type)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<CouponEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(CouponEntity result) {
                        view.showCoupons(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only triggers hideCouponLoading; showCoupons is not called and
                        // the error is not logged.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideCouponLoading();
                    }
                });
    }
}
