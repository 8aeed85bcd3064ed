/*
 * Requests a phone code through ApiService.sendPhoneCode on an io thread and passes the BaseEntity
 * reply to SmsCodeView.showSmsResult on the main thread. onSmsFinished follows both outcomes, and
 * a failure also sets NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class SmsCodePresenter implements SmsCodeContract {
    private SmsCodeView view;
    private ApiService api;

    public SmsCodePresenter(SmsCodeView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * type is turned into its code with getCodeType() before the call, so it must be non-null.
     * randstr, ticket and phone_num pass through unchanged.
     */
    public void sendSmsCode(SMSCodeType type, String randstr, String ticket, long phone_num) {
        api.sendPhoneCode(type.getCodeType(), randstr, ticket, phone_num)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        view.showSmsResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        // The flag is set only after onSmsFinished has run.
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onSmsFinished();
                    }
                });
    }
}
