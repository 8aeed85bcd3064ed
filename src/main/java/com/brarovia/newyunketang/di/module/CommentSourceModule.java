/*
 * Holds the LivePlaybackView given at construction and returns that same reference from
 * getCommentSource. A null value is accepted and only caught later.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LivePlaybackView;

public class CommentSourceModule {

    private LivePlaybackView commentSource;
    public CommentSourceModule(LivePlaybackView commentSource) {
        this.commentSource = commentSource;
    }

    public LivePlaybackView getCommentSource(){
        return commentSource;
    }
}
