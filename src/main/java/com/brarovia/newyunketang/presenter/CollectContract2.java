package com.brarovia.newyunketang.presenter;

/**
 * 收藏Contract层
 *
 */

public interface CollectContract2 {
}
