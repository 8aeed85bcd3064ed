/*
 * Assigns the given ClassLessonsPresenter straight into the fragment's presenter field, which
 * therefore cannot be private in this package.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.ClassLessonsPresenter;

public final class ClassLessonFragment_MembersInjector {
  public static void injectPresenter(ClassLessonFragment instance,
      ClassLessonsPresenter presenter) {
    instance.presenter = presenter;
  }
}
