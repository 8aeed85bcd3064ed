/*
 * Callbacks for the feedback submission reply and for hiding loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface FeedbackView {
    void showFeedbackResult(BaseEntity entity);

    void hideLoading();
}
