/*
 * Sets a LessonDetailCommentFragment's presenter field to the supplied LessonCommentPresenterImpl,
 * which is stored exactly as given, null included.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LessonCommentPresenterImpl;

public final class LessonDetailCommentFragment_MembersInjector {
  public static void injectPresenter(LessonDetailCommentFragment instance,
      LessonCommentPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
