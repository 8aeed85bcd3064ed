/*
 * Holds the LessonCategoryView given at construction and returns it unchanged from getActivity5; a
 * null view is stored as is.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonCategoryView;

public class ActivityModule5 {
    private LessonCategoryView activity5;
    public ActivityModule5(LessonCategoryView activity5) {
        this.activity5 = activity5;
    }

    public LessonCategoryView getActivity5() {
        return activity5;
    }
}
