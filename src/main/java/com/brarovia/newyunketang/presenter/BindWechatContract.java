package com.brarovia.newyunketang.presenter;

/**
 * 绑定微信MVP抽象
 */

public interface BindWechatContract {
}
