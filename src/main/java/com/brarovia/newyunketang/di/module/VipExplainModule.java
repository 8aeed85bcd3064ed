/*
 * Holds a VipExplainView set once in the constructor; VipExplainProvider reads it through
 * getVipExplain.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.VipExplainView;

public class VipExplainModule {
    private VipExplainView vipExplain;
    public VipExplainModule(VipExplainView vipExplain) {
        this.vipExplain = vipExplain;
    }

    public VipExplainView getVipExplain() {
        return vipExplain;
    }
}
