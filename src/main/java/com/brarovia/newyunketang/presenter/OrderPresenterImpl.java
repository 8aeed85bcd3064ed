package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * Loads orders and submits them. Each call ends with its own hide callback.
 */
public class OrderPresenterImpl implements OrderPresenter {
    private OrderView view;
    private ApiService apiService;

    public OrderPresenterImpl(OrderView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     /**
      * Ends with hideOrderLoading on success or failure. Failures also set the backup-host flag.
      */
     public void loadOrder(int page) {
        apiService.getOrders(page)
                .a(io.reactivex.android.b.a.a())
                .b(g.a.v.b.b())
                .a(new g.a.l_2<OrderEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b d) {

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
      * orderNumber and reason are sent as given. The reply goes to showBaseResult unchecked.
      */
     public void submitOrder(String orderNumber, String reason) {
        apiService.submitOrder(orderNumber, reason)
                .a(io.reactivex.android.b.a.a())
                .b(g.a.v.b.b())
                .a(new g.a.l_2<BaseEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        view.showBaseResult(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure still runs hideLoading, then sets the backup-host flag.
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
