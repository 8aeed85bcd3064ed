package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that SearchLessonPresenterImpl implements; it declares no methods.
 */
public interface SearchLessonPresenter {
}
