package com.brarovia.newyunketang.presenter;

/**
 * 直播Contract层
 *
 */

public interface LiveContract {
}
