/*
 * Holds the MyLessonsView given at construction and returns it unchanged from getExam. Null is
 * accepted.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.MyLessonsView;

public class ExamModule {

    private MyLessonsView exam;
    public ExamModule(MyLessonsView exam) {
        this.exam = exam;
    }

    public MyLessonsView getExam(){
        return exam;
    }

}
