package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

/**
 * Callbacks for a page of recorded lessons and for ending its loading state.
 */
public interface RecordLessonView {
    void showRecordLessons(RecordLessonEntity recordLessonEntity);

    void hideLoading9();
}
