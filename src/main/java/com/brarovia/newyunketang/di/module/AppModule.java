/*
 * Holds an SmsCodeView for BindPhoneProvider, which throws if it is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SmsCodeView;

public class AppModule {
    private SmsCodeView app;
    public AppModule(SmsCodeView app) {
        this.app = app;
    }

    public SmsCodeView getApp() {
        return app;
    }
}
