/*
 * Callbacks for CourseProgressPresenter: the result paired with its lesson_id, then completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ProgressView {
    void showProgress(BaseEntity data, int lesson_id);
    void onProgressFinished();
}
