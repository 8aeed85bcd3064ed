/*
 * Static setters that assign a LessonDetailIntroPresenterImpl and a CollectPresenter directly into
 * a StudyRecordFragment's package-visible fields. No null check is made, so whatever is passed,
 * null included, is stored.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import com.brarovia.newyunketang.presenter.CollectPresenter;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;

public final class StudyRecordFragmentMembersInjector {
  public static void injectUserRepository(StudyRecordFragment instance,
      LessonDetailIntroPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }

  public static void injectStudyRecordRepository(StudyRecordFragment instance,
      CollectPresenter presenter) {
    instance.presenter = presenter;
  }
}
