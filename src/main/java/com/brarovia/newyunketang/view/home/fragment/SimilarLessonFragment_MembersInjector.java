/*
 * Stores the list presenter (RecordLessonPresenterImpl) and the detail presenter
 * (LessonInfoPresenterImpl) into SimilarLessonFragment; loadLessons and the item-click path rely
 * on these fields.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;

public final class SimilarLessonFragment_MembersInjector {
  public static void injectListPresenter(SimilarLessonFragment instance,
      RecordLessonPresenterImpl listPresenter) {
    instance.listPresenter = listPresenter;
  }

  public static void injectDetailPresenter(SimilarLessonFragment instance,
      LessonInfoPresenterImpl detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }
}
