/*
 * Sends account registration data through ApiService.savePassword on an io thread and hands
 * results to a BaseResultView2 on the Android main thread. Each response goes to showResult, and
 * the end of the call, on success or failure, goes to onResultFinished.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class AccountRegisterPresenter implements AccountRegisterContract {
    private BaseResultView2 view;
    private ApiService api;

    public AccountRegisterPresenter(BaseResultView2 view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * All five values go to savePassword unchanged and are not checked here.
     */
    public void registerAccount(String code, String username, String password, String confirmpass, long startTime) {
        api.savePassword(code, username, password, confirmpass, startTime)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        view.showResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx ends a stream with onError or onComplete, never both, so this call
                        // makes onResultFinished run on failure too.
                        onComplete();
                        // Static flag in NetworkModule, set after the finish hook; nothing in this
                        // class clears it.
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onResultFinished();
                    }
                });
    }
}
