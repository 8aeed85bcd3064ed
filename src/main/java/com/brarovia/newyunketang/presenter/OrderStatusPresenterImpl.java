/*
 * Queries an order's status for a lesson category and passes the reply to an OrderStatusView on
 * the main thread. When the stream ends, hideLoading runs and a completion line is logged.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class OrderStatusPresenterImpl implements SchoolAuthView {


    private ApiService api;
    private OrderStatusView view;

    public OrderStatusPresenterImpl(ApiService api, OrderStatusView view) {
        this.api = api;
        this.view = view;
    }

    public void loadOrderStatus(int orderId, int lessonCategoryId) {
        // The third argument is fixed at 10 for every call; callers cannot change it.
        api.getOrderStatus(orderId, lessonCategoryId, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<OrderStatusEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // onComplete is reused so a failure also hides loading and logs the end
                        // line; the error itself is logged after that.
                        onComplete();
                        LogUtils.e("订单错误" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        LogUtils.i("订单结束");
                    }

                    @Override
                    public void onNext(OrderStatusEntity entity) {
                        view.showOrderStatus(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
