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
        // The page size is fixed at 10, so the caller controls only page and type.
        api.getCoupons(page, 10, type)
                .a(io.reactivex.android.b.a.a())
                .b(g.a.v.b.b())
                .a(new g.a.l_2<CouponEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b disposable) {
                    }

                    @Override
                    public void onNext(CouponEntity result) {
                        view.showCoupons(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only hides the loading indicator. No coupon data or error
                        // reaches the view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideCouponLoading();
                    }
                });
    }
}
