/*
 * Holds the VersionView given at construction and returns that same object from getActivity4.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.VersionView;

public class ActivityModule4 {
    private VersionView activity4;
    public ActivityModule4(VersionView activity4) {
        this.activity4 = activity4;
    }

    public VersionView getActivity4() {
        return activity4;
    }
}
