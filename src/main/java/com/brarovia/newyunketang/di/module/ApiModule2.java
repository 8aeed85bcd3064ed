/*
 * Holds the VipView given at construction and returns it unchanged from getApi2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.VipView;

public class ApiModule2 {
    private VipView api2;
    public ApiModule2(VipView api2) {
        this.api2 = api2;
    }

    public VipView getApi2() {
        return api2;
    }
}
