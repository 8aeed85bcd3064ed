/*
 * Holds the LiveIntroView given at construction and returns that same reference from
 * getPaperSource. Null is accepted here.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveIntroView;

public class PaperSourceModule {

    private LiveIntroView paperSource;
    public PaperSourceModule(LiveIntroView paperSource) {
        this.paperSource = paperSource;
    }

    public LiveIntroView getPaperSource(){
        return paperSource;
    }

}
