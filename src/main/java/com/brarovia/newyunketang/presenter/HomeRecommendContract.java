package com.brarovia.newyunketang.presenter;

/**
 * 首页推荐Contract层
 *
 */

public interface HomeRecommendContract {
}
