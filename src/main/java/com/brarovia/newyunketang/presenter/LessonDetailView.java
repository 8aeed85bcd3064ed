/*
 * Callbacks for LessonDetailPresenter2: the result, then a finish signal on any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface LessonDetailView {
    void showEntity(BaseEntity data);
    void onEntityFinished();
}
