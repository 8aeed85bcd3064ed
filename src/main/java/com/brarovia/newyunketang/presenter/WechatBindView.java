/*
 * Callbacks for the bound user reply and for hiding loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

/**
 * 绑定微信视图接口
 */
public interface WechatBindView {
    void onBindSuccess(UserEntity entity);
    void hideLoading();
}
