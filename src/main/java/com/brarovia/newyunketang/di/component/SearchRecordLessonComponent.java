/*
 * Single injection entry point that supplies a SearchRecordLessonActivity with its presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;

public interface SearchRecordLessonComponent {
    void injectActivity(SearchRecordLessonActivity activity);
}
