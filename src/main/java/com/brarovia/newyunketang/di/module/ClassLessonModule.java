/*
 * Holds the ClassCategoryView given at construction and returns that same object from
 * getClassLesson; null is not rejected.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ClassCategoryView;

public class ClassLessonModule {
    private ClassCategoryView classLesson;
    public ClassLessonModule(ClassCategoryView classLesson) {
        this.classLesson = classLesson;
    }

    public ClassCategoryView getClassLesson() {
        return classLesson;
    }
}
