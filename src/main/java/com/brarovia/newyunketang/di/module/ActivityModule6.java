/*
 * Holds a LocalVideoView for AdapterProvider, which throws when the stored view is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LocalVideoView;

public class ActivityModule6 {
    private LocalVideoView activity6;
    public ActivityModule6(LocalVideoView activity6) {
        this.activity6 = activity6;
    }

    public LocalVideoView getActivity6() {
        return activity6;
    }
}
