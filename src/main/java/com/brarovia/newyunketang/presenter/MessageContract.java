package com.brarovia.newyunketang.presenter;

/**
 * 消息Contract层
 *
 */

public interface MessageContract {
}
