/*
 * Holds the RecordLessonView2 passed to the constructor and returns that same reference from
 * getLessonSource. Null is accepted and only rejected by a provider.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecordLessonView2;

public class LessonSourceModule {
    private RecordLessonView2 lessonSource;
    public LessonSourceModule(RecordLessonView2 lessonSource) {
        this.lessonSource = lessonSource;
    }

    public RecordLessonView2 getLessonSource() {
        return lessonSource;
    }

}
