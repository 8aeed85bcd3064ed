/*
 * Callbacks for ClassLessonsPresenter: one page of lessons, then completion after any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;

public interface ClassLessonsView {
    void showClassLessons(ClassLessonsEntity data);
    void onLessonsFinished();
}
