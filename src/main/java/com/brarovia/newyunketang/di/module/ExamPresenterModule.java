/*
 * Holds an ExamView for ExamPresenterProvider, which throws when the view given here is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ExamView;

public class ExamPresenterModule {
    private ExamView examPresenter;
    public ExamPresenterModule(ExamView examPresenter) {
        this.examPresenter = examPresenter;
    }

    public ExamView getExamPresenter() {
        return examPresenter;
    }
}
