package com.brarovia.newyunketang.presenter;

/**
 * 注册Contract层
 *
 */

public interface RegisterContract {
}
