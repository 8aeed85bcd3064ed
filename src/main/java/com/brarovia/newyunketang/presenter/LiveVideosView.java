/*
 * Callbacks LiveVideosPresenter uses to return a catalog with its chapter id.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveVideosEntity;

public interface LiveVideosView {
    void showLiveVideos(Integer chapterId, LiveVideosEntity result);

    void hideLiveVideosLoading();

}
