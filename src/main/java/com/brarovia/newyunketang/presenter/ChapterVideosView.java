/*
 * Callbacks ChapterVideosPresenter uses to deliver a page of videos and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;

public interface ChapterVideosView {

    void showChapterVideos(RecordLessonVideoEntity result, boolean fromRefresh);

    void hideLoading();

}
