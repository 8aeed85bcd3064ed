/*
 * Holds the RecordLessonView given at construction and returns that same object from getFragment.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecordLessonView;

public class FragmentModule {
    private RecordLessonView fragment;
    public FragmentModule(RecordLessonView fragment) {
        this.fragment = fragment;
    }

    public RecordLessonView getFragment() {
        return fragment;
    }
}
