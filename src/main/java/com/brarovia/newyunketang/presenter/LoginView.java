/*
 * Login screen callbacks: showUser, showNewUser or showMessage per server reply, showError on
 * failure, and hideLoading16 when requests end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

/**
 * 登录
 */

public interface LoginView {
    void showUser(UserEntity entity);

    void showError(String errorMsg);

    void showNewUser(String message, String mobile);

    void showMessage(String message);

    void hideLoading16();
}
