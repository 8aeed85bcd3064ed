package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

/**
 * Implemented by DaggerLessonDetailActivityComponent, which fills LessonDetailActivity's
 * presenters.
 */
public interface LessonDetailActivityComponent {
    void inject(LessonDetailActivity activity);
}
