/*
 * Checks the app version code against the server and shows the reply through a VersionView on the
 * main thread. hideLoading runs when the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class VersionCheckPresenterImpl implements LocalVideoAuthPresenter {

    private VersionView view;
    private ApiService api;

    public VersionCheckPresenterImpl(VersionView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void checkVersion(long versionCode) {
        // The second argument is a fixed 3 on every call; only the version code varies.
        api.checkVersion(versionCode, 3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<VersionEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failure hides loading, then sets the shared NetworkModule.useBackupHost
                        // flag before logging; the view learns nothing of the error.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        LogUtils.e("versionCheck:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(VersionEntity entity) {
                        // Any reply is passed through unchanged, leaving the view to decide
                        // whether an update exists.
                        view.showVersion(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }


}
