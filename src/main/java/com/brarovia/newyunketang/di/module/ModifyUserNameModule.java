/*
 * Holds a ReservedView that is fixed at construction; ModifyUserNameProvider reads it through
 * getModifyUserName.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ReservedView;

public class ModifyUserNameModule {
    private ReservedView modifyUserName;
    public ModifyUserNameModule(ReservedView modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public ReservedView getModifyUserName() {
        return modifyUserName;
    }
}
