/*
 * Loads a page of live lessons, ten per page, through ApiService.getLiveList and shows them in a
 * LiveView. The request runs on io and the callbacks run on the main thread. A failure hides
 * loading, logs at error level, and sets the shared NetworkModule.useBackupHost flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

/**
 * 直播列表Presenter层
 *
 */

public class LivePresenter implements LiveContract {

    private LiveView view;
    private ApiService api;

    public LivePresenter(LiveView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadLives(int page) {
        // 10 is the fixed page size; page is passed through unchanged.
        api.getLiveList(page, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LivesEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(LivesEntity result) {
                        view.showLives(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view learns of a failure only through hideLoading; showLives is not
                        // called.
                        onComplete();
                        LogUtils.error("直播列表错误:" + e.getLocalizedMessage());
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

}
