/*
 * Callbacks for the reply to a posted comment and for hiding loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;

public interface LessonCommentView2 {
    void showCommentResult(SendLessonCommentEntity entity);

    void hideLoading();
}
