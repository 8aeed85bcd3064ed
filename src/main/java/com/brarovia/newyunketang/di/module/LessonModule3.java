/*
 * Holds a ClassLessonsView that is fixed at construction and returned unchanged by getLesson3.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ClassLessonsView;

public class LessonModule3 {
    private ClassLessonsView lesson3;
    public LessonModule3(ClassLessonsView lesson3) {
        this.lesson3 = lesson3;
    }

    public ClassLessonsView getLesson3() {
        return lesson3;
    }
}
