/*
 * Holds a LiveVideosView set once in the constructor; LiveProgramTableProvider reads it through
 * getLiveProgram.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveVideosView;

public class LiveProgramModule {
    private LiveVideosView liveProgram;
    public LiveProgramModule(LiveVideosView liveProgram) {
        this.liveProgram = liveProgram;
    }

    public LiveVideosView getLiveProgram() {
        return liveProgram;
    }
}
