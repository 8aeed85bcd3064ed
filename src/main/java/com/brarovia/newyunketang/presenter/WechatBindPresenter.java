package com.brarovia.newyunketang.presenter;

/**
 * 绑定微信
 */
public interface WechatBindPresenter {
}
