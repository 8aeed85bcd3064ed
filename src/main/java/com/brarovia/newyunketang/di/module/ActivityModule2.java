/*
 * Holds the LessonCommentView2 given at construction and returns that same object from
 * getActivity2; nothing checks it for null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonCommentView2;

public class ActivityModule2 {
    private LessonCommentView2 activity2;
    public ActivityModule2(LessonCommentView2 activity2) {
        this.activity2 = activity2;
    }

    public LessonCommentView2 getActivity2() {
        return activity2;
    }
}
