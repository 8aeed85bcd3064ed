package com.brarovia.newyunketang.presenter;

/**
 * 直播视频Contract层
 *
 */

public interface LiveVideosContract {
}
