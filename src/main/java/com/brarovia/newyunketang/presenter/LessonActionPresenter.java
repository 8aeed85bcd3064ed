/*
 * Empty interface with no members; LessonActionPresenterImpl implements it.
 */
package com.brarovia.newyunketang.presenter;

public interface LessonActionPresenter {
}
