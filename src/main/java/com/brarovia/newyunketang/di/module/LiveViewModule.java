/*
 * Holds a LiveAuthView2 set in the constructor; LiveAuthViewProvider reads it through getLiveView.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveAuthView2;

public class LiveViewModule {
    private LiveAuthView2 liveView;
    public LiveViewModule(LiveAuthView2 liveView) {
        this.liveView = liveView;
    }

    public LiveAuthView2 getLiveView() {
        return liveView;
    }
}
