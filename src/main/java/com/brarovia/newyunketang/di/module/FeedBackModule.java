/*
 * Holds a FeedbackView for FeedBackProvider, which refuses to provide a null one.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.FeedbackView;

public class FeedBackModule {
    private FeedbackView feedBack;
    public FeedBackModule(FeedbackView feedBack) {
        this.feedBack = feedBack;
    }

    public FeedbackView getFeedBack() {
        return feedBack;
    }
}
