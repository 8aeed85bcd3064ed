package com.brarovia.newyunketang.view.user.login;

/**
 * 登录界面View接口
 *
 */

public interface LoginView {

}
