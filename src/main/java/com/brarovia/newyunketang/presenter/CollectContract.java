package com.brarovia.newyunketang.presenter;

/**
 * 描述: 收藏
 */
public interface CollectContract {
}
