/*
 * Holds the SimpleStatusView given at construction and returns it unchanged from getUser. Null is
 * accepted.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SimpleStatusView;

public class UserModule {

    private SimpleStatusView user;
    public UserModule(SimpleStatusView user) {
        this.user = user;
    }

    public SimpleStatusView getUser(){
        return user;
    }
}
