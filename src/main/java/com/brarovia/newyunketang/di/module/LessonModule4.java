/*
 * Holds a LessonDetailIntroView set in the constructor; LessonProvider reads it through
 * getLesson4.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonDetailIntroView;

public class LessonModule4 {
    private LessonDetailIntroView lesson4;
    public LessonModule4(LessonDetailIntroView lesson4) {
        this.lesson4 = lesson4;
    }

    public LessonDetailIntroView getLesson4() {
        return lesson4;
    }
}
