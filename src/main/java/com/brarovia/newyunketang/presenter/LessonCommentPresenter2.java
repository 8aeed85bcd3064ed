/*
 * Empty interface with no members; LessonCommentPresenterImpl2 implements it.
 */
package com.brarovia.newyunketang.presenter;

public interface LessonCommentPresenter2 {
}
