/*
 * Logs a user in by sending phone and password to ApiService.getUserProfile. It stamps the
 * returned user data with the local receive time and passes the UserEntity to a LoginView2. The
 * request runs on io and the callbacks run on the main thread. A failure hides loading and sets
 * the shared NetworkModule.useBackupHost flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 登录Presenter层
 *
 */

public class LoginPresenter2 implements LoginContract2 {

    private LoginView2 view;
    private ApiService api;

    public LoginPresenter2(LoginView2 view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void login(String phone, String pwd) {
        api.getUserProfile(phone,pwd)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<UserEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(UserEntity result) {
                        // getData() may be null, so the timestamp is set only when data exists.
                        // The entity goes to showUser either way.
                        if (result.getData() != null) {
                            // System.currentTimeMillis gives device-clock milliseconds since the
                            // Unix epoch, taken when the reply reaches the main thread.
                            result.getData().setTime(System.currentTimeMillis());
                        }
                        view.showUser(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoginLoading();
                    }
                });

    }

}
