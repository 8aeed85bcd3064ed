/*
 * Holds an AllLessonsView that is fixed at construction and returned unchanged by getLessonInfo.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.AllLessonsView;

public class LessonInfoModule {
    private AllLessonsView lessonInfo;
    public LessonInfoModule(AllLessonsView lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public AllLessonsView getLessonInfo() {
        return lessonInfo;
    }
}
