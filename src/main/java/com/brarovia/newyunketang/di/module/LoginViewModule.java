/*
 * Holds a LoginView2 that is fixed at construction; the second provideLoginView overload reads it.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LoginView2;

public class LoginViewModule {
    private LoginView2 loginView;
    public LoginViewModule(LoginView2 loginView) {
        this.loginView = loginView;
    }

    public LoginView2 getLoginView() {
        return loginView;
    }
}
