/*
 * Holds a CollectView2 for CollectPresenterProvider, which throws a NullPointerException if the
 * view given here was null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CollectView2;

public class CollectPresenterModule {
    private CollectView2 collectPresenter;
    public CollectPresenterModule(CollectView2 collectPresenter) {
        this.collectPresenter = collectPresenter;
    }

    public CollectView2 getCollectPresenter() {
        return collectPresenter;
    }
}
