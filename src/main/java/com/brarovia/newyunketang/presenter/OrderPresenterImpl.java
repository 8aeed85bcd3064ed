/*
 * Drives an order screen through an OrderView with two separate requests: loading a page of orders
 * and cancelling an order with a reason. Each request has its own completion hook,
 * hideOrderLoading for the list and hideLoading for the cancellation, so the two loading states
 * end apart. Both hooks run after success or error, and errors also set
 * NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.network.ApiService;

public class OrderPresenterImpl implements OrderPresenter {
    private OrderView view;
    private ApiService apiService;

    public OrderPresenterImpl(OrderView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     /**
      * The page number goes straight to getOrderList, and every reply reaches showOrder whatever
      * its code.
      */
     public void loadOrder(int page) {
        apiService.getOrderList(page)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<OrderEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(OrderEntity orderEntity) {
                        view.showOrder(orderEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideOrderLoading();
                    }
                });
    }

     /**
      * Sends orderNumber and reason to cancelOrder; the generic BaseEntity reply goes to
      * showBaseResult.
      */
     public void submitOrder(String orderNumber, String reason) {
        apiService.cancelOrder(orderNumber, reason)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.showBaseResult(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
