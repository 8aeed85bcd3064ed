/*
 * Holds a PasswordChangeView set once in the constructor; ModifyPasswordProvider reads it through
 * getModifyPassword and rejects null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.PasswordChangeView;

public class ModifyPasswordModule {
    private PasswordChangeView modifyPassword;
    public ModifyPasswordModule(PasswordChangeView modifyPassword) {
        this.modifyPassword = modifyPassword;
    }

    public PasswordChangeView getModifyPassword() {
        return modifyPassword;
    }
}
