/*
 * Puts the given MyLessonsPresenter into MyRecordLessonFragment's package-visible presenter field.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.MyLessonsPresenter;

public final class MyRecordLessonFragmentMembersInjector {
  public static void injectLessonPresenter(MyRecordLessonFragment instance,
      MyLessonsPresenter presenter) {
    instance.presenter = presenter;
  }
}
