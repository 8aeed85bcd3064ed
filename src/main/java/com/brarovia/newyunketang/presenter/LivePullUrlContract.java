package com.brarovia.newyunketang.presenter;

/**
 * 描述: 直播拉流
 */
public interface LivePullUrlContract {
}
