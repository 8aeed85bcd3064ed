package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonCommentEntity;

/**
 * Callbacks for a page of lesson comments and for ending its loading state.
 */
public interface LessonCommentView {
    void showLessonComments(LessonCommentEntity lessonCommentEntity);

    void hideLoading();
}
