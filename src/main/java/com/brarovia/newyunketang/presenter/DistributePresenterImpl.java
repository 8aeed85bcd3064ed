package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * Loads distribution data for a user.
 */
public class DistributePresenterImpl implements DistributePresenter {
    private DistributeView view;
    private ApiService apiService;

    public DistributePresenterImpl(DistributeView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     /**
      * The reply goes to showDistribute with no code check. hideLoading follows success or
      * failure, and failures leave useBackupHost untouched.
      */
     public void loadDistribute(long userId) {
        apiService.getDistribute(userId)
                .a(io.reactivex.android.b.a.a())
                .b(g.a.v.b.b())
                .a(new g.a.l_2<DistributeEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b d) {

                    }

                    @Override
                    public void onNext(DistributeEntity distributeEntity) {
                        view.showDistribute(distributeEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
