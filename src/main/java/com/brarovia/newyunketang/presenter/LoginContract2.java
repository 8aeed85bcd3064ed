package com.brarovia.newyunketang.presenter;

/**
 * 登录Contract层
 *
 */

public interface LoginContract2 {
}
