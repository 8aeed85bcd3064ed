package com.brarovia.newyunketang.presenter;

/**
 * VIP说明Contract层
 *
 */

public interface VipExplainContract {
}
