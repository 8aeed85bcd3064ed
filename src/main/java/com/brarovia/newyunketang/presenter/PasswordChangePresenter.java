/*
 * Sends old and new passwords through ApiService.changePassword on an io thread and returns the
 * BaseEntity result to PasswordChangeView.showPasswordResult on the main thread. onPasswordChanged
 * is the end signal for both outcomes, and a failure also sets NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class PasswordChangePresenter implements PasswordChangeContract {
    private PasswordChangeView view;
    private ApiService api;

    public PasswordChangePresenter(PasswordChangeView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Both strings go out unchanged; no comparison or empty check is done here.
     */
    public void changePassword(String oldpass, String newpass) {
        api.changePassword(oldpass, newpass)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        view.showPasswordResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onPasswordChanged therefore runs even when the change failed; only
                        // showPasswordResult carries the outcome.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onPasswordChanged();
                    }
                });
    }
}
