/*
 * Sets MyLiveLessonFragment's two presenter fields: lessonPresenter, which loads the pages, and
 * detailPresenter, which loads a tapped lesson's intro. Each method writes only its own field, so
 * the order does not matter.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;

public final class MyLiveLessonFragmentMembersInjector {
  public static void injectLessonPresenter(MyLiveLessonFragment instance,
      MyLessonsPresenter lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }

  public static void injectDetailPresenter(MyLiveLessonFragment instance,
      LessonDetailIntroPresenterImpl detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }
}
