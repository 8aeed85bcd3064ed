/*
 * Empty interface that CourseProgressPresenter implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface LessonProgressContract {
}
