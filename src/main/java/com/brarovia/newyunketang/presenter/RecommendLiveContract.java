package com.brarovia.newyunketang.presenter;

/**
 * 描述: 推荐直播
 */
public interface RecommendLiveContract {
}
