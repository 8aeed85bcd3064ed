/*
 * Holds a WechatBindView set once in the constructor; WechatBindViewProvider reads it through
 * getWechatLoginView and rejects null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.WechatBindView;

public class WechatLoginViewModule {
    private WechatBindView wechatLoginView;
    public WechatLoginViewModule(WechatBindView wechatLoginView) {
        this.wechatLoginView = wechatLoginView;
    }

    public WechatBindView getWechatLoginView() {
        return wechatLoginView;
    }
}
