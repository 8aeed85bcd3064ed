package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that LessonCommentPresenterImpl implements; it declares no methods.
 */
public interface LessonCommentPresenter {
}
