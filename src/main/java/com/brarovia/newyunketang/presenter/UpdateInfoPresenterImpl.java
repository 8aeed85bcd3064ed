/*
 * Binds a mobile number with its verification code through api.bindPhoneWithCode and reports the
 * reply to an UpdateInfoView, hiding loading when the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class UpdateInfoPresenterImpl implements UpdateInfoPresenter {


    private UpdateInfoView view;
    private ApiService api;

    public UpdateInfoPresenterImpl(UpdateInfoView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void updateInfo(String mobile, String validCode) {
        api.bindPhoneWithCode(mobile, validCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading state is cleared and the static backup host flag
                        // is turned on; this view has no error callback.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        // Despite the callback name, every reply lands here, including ones whose
                        // content reports a failure, so the view must check the entity.
                        view.onUpdateSuccess(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }

}
