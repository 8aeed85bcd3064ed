/*
 * Loads the VIP explanation through ApiService.getVipExplain and shows the VIPExplainEntity in a
 * VipExplainView. The request runs on io and the callbacks run on the main thread.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * VIP说明Presenter层
 *
 */

public class VipExplainPresenter implements VipExplainContract {

    private VipExplainView view;
    private ApiService api;

    public VipExplainPresenter(VipExplainView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadVipExplain() {
        api.getVipExplain()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<VIPExplainEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(VIPExplainEntity result) {
                        // RxJava 2 does not allow null items, so result is never null when it
                        // arrives here.
                        view.showVipExplain(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides loading; the error is neither logged nor passed to
                        // the view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

}
