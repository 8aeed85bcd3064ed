/*
 * Empty interface with no members; LessonInfoPresenterImpl implements it.
 */
package com.brarovia.newyunketang.presenter;

public interface LessonInfoPresenter {
}
