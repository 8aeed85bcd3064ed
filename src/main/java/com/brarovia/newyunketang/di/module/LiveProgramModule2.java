/*
 * Holds a ReplayUrlView that is fixed at construction; LiveProgramProvider reads it through
 * getLiveProgram2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ReplayUrlView;

public class LiveProgramModule2 {
    private ReplayUrlView liveProgram2;
    public LiveProgramModule2(ReplayUrlView liveProgram2) {
        this.liveProgram2 = liveProgram2;
    }

    public ReplayUrlView getLiveProgram2() {
        return liveProgram2;
    }
}
