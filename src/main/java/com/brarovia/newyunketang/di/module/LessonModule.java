/*
 * Holds a BannerView2 that is set once in the constructor and returned as is by getLesson.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BannerView2;

public class LessonModule {
    private BannerView2 lesson;
    public LessonModule(BannerView2 lesson) {
        this.lesson = lesson;
    }

    public BannerView2 getLesson() {
        return lesson;
    }
}
