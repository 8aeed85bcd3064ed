package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LessonCommentPresenterImpl;

/**
 * Writes CommentActivity.presenter directly, so that field must stay visible to this package.
 */
public final class CommentMembersInjector implements f.b<CommentActivity> {
    
    public static void injectPresenter(CommentActivity instance, LessonCommentPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
