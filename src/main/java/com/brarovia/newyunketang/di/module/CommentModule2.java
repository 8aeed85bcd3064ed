/*
 * Holds the LessonCommentView given at construction and returns that same object from getComment2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonCommentView;

public class CommentModule2 {
    private LessonCommentView comment2;
    public CommentModule2(LessonCommentView comment2) {
        this.comment2 = comment2;
    }

    public LessonCommentView getComment2() {
        return comment2;
    }
}
