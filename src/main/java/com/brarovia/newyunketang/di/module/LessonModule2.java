/*
 * Holds a RecommendLiveView set in the constructor; LessonModule2Provider reads it through
 * getLesson2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecommendLiveView;

public class LessonModule2 {
    private RecommendLiveView lesson2;
    public LessonModule2(RecommendLiveView lesson2) {
        this.lesson2 = lesson2;
    }

    public RecommendLiveView getLesson2() {
        return lesson2;
    }
}
