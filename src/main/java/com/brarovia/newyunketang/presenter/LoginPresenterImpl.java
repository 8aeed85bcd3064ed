/*
 * Runs two login flows against ApiService: one by mobile and verification code, one by account and
 * password. Each also sends the device model and app version code. Requests run on the io
 * scheduler and replies come back on the main thread, where each user record gets the local
 * receipt time before the LoginView sees it. Failures hide the loading state, set the shared
 * NetworkModule.useBackupHost flag and pass the error message to showError.
 */
package com.brarovia.newyunketang.presenter;

import android.util.Log;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.AppInfo;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    private ApiService api;

    public LoginPresenterImpl(LoginView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * mobile is final so the anonymous observer can hand it to showNewUser; the request goes
     * through api.loginWechat.
     */
    public void loginWithSms(final String mobile, long timesTamp, String validCode) {
        api.loginWechat(mobile, timesTamp,
                validCode, AppInfo.getDeviceModel(), String.valueOf(AppInfo.getVersionCode()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<UserEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("LoginPresenter", "onError: " + e.getMessage());
                        // hideLoading16 runs before showError, so the view clears its loading
                        // state first and then shows the message.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d("LoginPresenter", "onComplete: ");
                        view.hideLoading16();
                    }

                    @Override
                    public void onNext(UserEntity entity) {
                        Log.d("LoginPresenter", "onNext: " + entity);
                        if (entity.getData() != null) {
                            // Stamps the current time in milliseconds onto the user data; the
                            // stamp is skipped when the reply has no data.
                            entity.getData().setTime(System.currentTimeMillis());
                        }
                        // Routing by code: 0 with type "new" goes to showNewUser, and 500 goes to
                        // showMessage. Every other case, such as 0 with another type or code 1,
                        // falls through to showUser.
                        if (entity.getCode() == 0) {
                            if ("new".equals(entity.getData().getType())) {
                                view.showNewUser(entity.getMsg(), mobile);
                                return;
                            }
                        } else if (entity.getCode() == 500) {
                            view.showMessage(entity.getMsg());
                            return;
                        }
                        view.showUser(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Logged on subscription, before any reply arrives.
                        Log.e("LoginPresenter", "check login: 发起登录请求");
                    }
                });
    }

    public void loginWithAccount(String account, String password, long timesTamp, String utmSource) {
        // account is passed both as the first and the last argument, and the version code is sent
        // as a string.
        api.login(account, password, timesTamp, utmSource, AppInfo.getDeviceModel(),
                String.valueOf(AppInfo.getVersionCode()), account)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<UserEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("LoginPresenter", "onError: " + e.getMessage());
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d("LoginPresenter", "onComplete: ");
                        view.hideLoading16();
                    }

                    @Override
                    public void onNext(UserEntity entity) {
                        Log.d("LoginPresenter", "onNext: " + entity);
                        if (entity.getData() != null) {
                            entity.getData().setTime(System.currentTimeMillis());
                        }
                        // Unlike loginWithSms, every reply reaches showUser here, whatever its
                        // code.
                        view.showUser(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        Log.e("LoginPresenter", "check login: 发起登录请求");
                    }
                });
    }
}
