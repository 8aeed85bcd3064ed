/*
 * Callbacks for showing exam data and hiding the loading state.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ExamEntity;

public interface ExamView {
    void showExam(ExamEntity examEntity);

    void hideLoading();
}
