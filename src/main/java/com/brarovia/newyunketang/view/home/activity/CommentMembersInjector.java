/*
 * Gives a CommentActivity its comment presenter by writing the activity's presenter field
 * directly; neither argument is checked, and a later call replaces the earlier value.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LessonCommentPresenterImpl2;

public final class CommentMembersInjector {
    
    public static void injectPresenter(CommentActivity instance, LessonCommentPresenterImpl2 presenter) {
        instance.presenter = presenter;
    }
}
