package com.brarovia.newyunketang.presenter;

/**
 * 录播视频Contract层
 *
 */

public interface ChapterVideosContract {
}
