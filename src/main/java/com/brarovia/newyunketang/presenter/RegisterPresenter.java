/*
 * Registers an account by passing six form strings to ApiService.registerAccount and showing the
 * RegisterEntity reply in a RegisterView. The request runs on io and the callbacks run on the main
 * thread. A failure hides loading and sets the shared NetworkModule.useBackupHost flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 注册Presenter层
 *
 */

public class RegisterPresenter implements RegisterContract {

    private RegisterView view;
    private ApiService api;

    public RegisterPresenter(RegisterView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void register(String phone, String
            pwd, String username, String
            studentNo, String className, String
            sex) {
        // Arguments go in the order they were received: phone, pwd, username, studentNo,
        // className, sex. All six are Strings, so the compiler cannot catch a swapped pair at
        // either call site.
        api.registerAccount(phone, pwd, username, studentNo, className, sex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RegisterEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(RegisterEntity result) {
                        // The reply is passed on unchecked; any test for success is left to the
                        // view.
                        view.showRegisterResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideRegisterLoading();
                    }
                });

    }

}
