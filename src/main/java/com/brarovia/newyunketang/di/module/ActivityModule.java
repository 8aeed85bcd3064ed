/*
 * Holds the LivePullUrlView passed to the constructor and returns that same object from
 * getActivity; null is accepted here.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LivePullUrlView;

public class ActivityModule {
    private LivePullUrlView activity;
    public ActivityModule(LivePullUrlView activity) {
        this.activity = activity;
    }

    public LivePullUrlView getActivity() {
        return activity;
    }
}
