/*
 * Callbacks the all-lessons presenter uses to deliver results and end loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

public interface AllLessonsView {

    void showAllLessons(RecordLessonEntity result);

    void hideLoading();

}
