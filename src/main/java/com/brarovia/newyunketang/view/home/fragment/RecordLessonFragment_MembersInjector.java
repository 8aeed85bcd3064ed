/*
 * Puts a RecordLessonPresenterImpl and an AllLessonsPresenter into a RecordLessonFragment through
 * two independent field assignments.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.AllLessonsPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;

public final class RecordLessonFragment_MembersInjector {
  public static void injectLessonPresenter(RecordLessonFragment instance,
      RecordLessonPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }

  /**
   * The field named categoryPresenter is typed AllLessonsPresenter, not a category presenter
   * class.
   */
  public static void injectCategoryPresenter(RecordLessonFragment instance,
      AllLessonsPresenter categoryPresenter) {
    instance.categoryPresenter = categoryPresenter;
  }
}
