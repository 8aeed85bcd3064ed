/*
 * Holds an UploadHeadView set in the constructor and read by UserProvider2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.UploadHeadView;

public class UserModule2 {
    private UploadHeadView user2;
    public UserModule2(UploadHeadView user2) {
        this.user2 = user2;
    }

    public UploadHeadView getUser2() {
        return user2;
    }
}
