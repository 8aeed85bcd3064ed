/*
 * Injection entry points for the lesson catalog screen: one for the fragment and one for the
 * activity, each filled with presenters by LessonCatalogComponentImpl.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;

/**
 * 目录
 */
public interface LessonCatalogComponent {
    void injectFragment(LessonCatalogFragment fragment);

    void injectActivity(LessonCatalogActivity activity);
}
