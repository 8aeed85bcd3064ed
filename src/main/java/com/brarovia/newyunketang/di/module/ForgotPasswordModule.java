/*
 * Holds a BaseResultView2 for ForgotPasswordProvider; a null view passes the constructor but fails
 * when provided.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BaseResultView2;

public class ForgotPasswordModule {
    private BaseResultView2 forgotPassword;
    public ForgotPasswordModule(BaseResultView2 forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    public BaseResultView2 getForgotPassword() {
        return forgotPassword;
    }
}
