/*
 * Redeems a coupon code through ApiService.changeCoupon, shows the ChangeCouponCodeEntity reply in
 * a ChangeCouponView, and then hides its loading indicator.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 兑换优惠券Presenter层
 *
 */

public class ChangeCouponPresenter implements ChangeCouponContract {

    private ApiService api;
    private ChangeCouponView view;

    public ChangeCouponPresenter(ApiService api, ChangeCouponView view) {
        this.api = api;
        this.view = view;
    }

    public void changeCouponCode(String couponCode) {
        // observeOn comes before subscribeOn here. subscribeOn acts upstream wherever it is
        // placed, so the request still runs on io and the callbacks still run on the main thread.
        api.changeCoupon(couponCode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<ChangeCouponCodeEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(ChangeCouponCodeEntity result) {
                        view.showChangeCouponResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the loading indicator; the view gets no result and
                        // no error message.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
