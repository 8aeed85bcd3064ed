/*
 * Empty interface that LessonDetailPresenter2 implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface LessonDetailContract {
}
