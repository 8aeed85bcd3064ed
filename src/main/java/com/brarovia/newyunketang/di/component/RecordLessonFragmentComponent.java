/*
 * Declares the injection entry point that supplies a RecordLessonFragment's dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;

public interface RecordLessonFragmentComponent {
    void inject(RecordLessonFragment fragment);
}
