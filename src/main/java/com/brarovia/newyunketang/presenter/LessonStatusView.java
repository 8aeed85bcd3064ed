/*
 * Callbacks LessonStatusPresenter uses to report a status change and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface LessonStatusView {

    void showLessonStatus(BaseEntity result, int status);

    void hideLessonStatusLoading();

}
