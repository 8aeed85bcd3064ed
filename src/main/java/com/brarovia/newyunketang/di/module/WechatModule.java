/*
 * Holds a BindWechatView that is fixed at construction; WechatProvider reads it through getWechat.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BindWechatView;

public class WechatModule {
    private BindWechatView wechat;
    public WechatModule(BindWechatView wechat) {
        this.wechat = wechat;
    }

    public BindWechatView getWechat() {
        return wechat;
    }
}
