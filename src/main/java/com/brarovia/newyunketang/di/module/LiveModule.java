/*
 * Holds a LiveView that is set in the constructor and read by LiveProvider.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveView;

public class LiveModule {
    private LiveView live;
    public LiveModule(LiveView live) {
        this.live = live;
    }

    public LiveView getLive() {
        return live;
    }
}
