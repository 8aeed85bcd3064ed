/*
 * Fetches distribution info for a user id on the io scheduler and passes the reply to a
 * DistributeView on the main thread. Normal completion and errors both end in hideLoading. Unlike
 * several sibling presenters, an error here leaves NetworkModule.useBackupHost as it is.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.network.ApiService;

public class DistributePresenterImpl implements DistributePresenter {
    private DistributeView view;
    private ApiService apiService;

    public DistributePresenterImpl(DistributeView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     public void loadDistribute(long userId) {
        apiService.getDistributeInfo(userId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<DistributeEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(DistributeEntity distributeEntity) {
                        view.showDistribute(distributeEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips showDistribute and goes straight to hiding loading.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
