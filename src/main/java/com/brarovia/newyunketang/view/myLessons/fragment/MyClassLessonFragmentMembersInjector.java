/*
 * Puts the given MyLessonsPresenter into MyClassLessonFragment's package-visible presenter field.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.MyLessonsPresenter;

public final class MyClassLessonFragmentMembersInjector {
  public static void injectLessonPresenter(MyClassLessonFragment instance,
      MyLessonsPresenter presenter) {
    instance.presenter = presenter;
  }
}
