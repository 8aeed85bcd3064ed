/*
 * Sends a WeChat binding code through ApiService.bindWechat and reports to a BindWechatView. Each
 * response goes to showBindResult, and hideLoading runs once the call ends, on success or on
 * error.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BindWechatEntity;
import com.brarovia.newyunketang.network.ApiService;

public class BindWechatPresenter implements BindWechatContract {
    private ApiService api;
    private BindWechatView view;

    public BindWechatPresenter(ApiService api, BindWechatView view) {
        this.api = api;
        this.view = view;
    }

    public void bindWechat(String code) {
        // observeOn is written before subscribeOn, but subscribeOn's position does not matter in
        // RxJava: the request still runs on an io thread, and callbacks arrive on the main thread.
        api.bindWechat(code).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<BindWechatEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(BindWechatEntity data) {
                        view.showBindResult(data);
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
