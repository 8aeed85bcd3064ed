/*
 * Holds the SchoolView given at construction and returns that same reference from getExamSource.
 * Null is accepted.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SchoolView;

public class ExamSourceModule {
    private SchoolView examSource;
    public ExamSourceModule(SchoolView examSource) {
        this.examSource = examSource;
    }

    public SchoolView getExamSource(){
        return examSource;
    }

}
