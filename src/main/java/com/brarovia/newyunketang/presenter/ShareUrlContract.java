package com.brarovia.newyunketang.presenter;

/**
 * 分享链接Contract层
 *
 */

public interface ShareUrlContract {
}
