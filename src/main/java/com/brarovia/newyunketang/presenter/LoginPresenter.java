package com.brarovia.newyunketang.presenter;

/**
 * 登录
 */

public interface LoginPresenter {
}
