/*
 * Holds a LessonActionView set in the constructor; SignProvider reads it through getLiveNet.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonActionView;

public class LiveNetModule {
    private LessonActionView liveNet;
    public LiveNetModule(LessonActionView liveNet) {
        this.liveNet = liveNet;
    }

    public LessonActionView getLiveNet() {
        return liveNet;
    }
}
