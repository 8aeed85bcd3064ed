/*
 * Holds the LessonInfoView given at construction and returns it unchanged from getHome. Null is
 * accepted.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonInfoView;

public class HomeModule {
    private LessonInfoView home;
    public HomeModule(LessonInfoView home) {
        this.home = home;
    }

    public LessonInfoView getHome() {
        return home;
    }
}
