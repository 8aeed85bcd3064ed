/*
 * Sets the two presenter fields of a StudyActivity, one static method per field. Each call only
 * writes its argument into the instance, so the calls are independent.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;

public final class StudyActivityInjector {
  public static void injectLocalVideoAuthPresenter(StudyActivity instance,
      LocalVideoPresenterImpl localVideoAuthPresenter) {
    instance.localVideoAuthPresenter = localVideoAuthPresenter;
  }

  public static void injectLessonPresenter(StudyActivity instance,
      LessonInfoPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }
}
