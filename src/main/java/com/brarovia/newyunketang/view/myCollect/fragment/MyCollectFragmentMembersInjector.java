/*
 * Static setters that write presenter instances directly into a MyCollectFragment's fields, so
 * those fields must be visible within this package. Each method assigns exactly one field from its
 * argument, and none checks for null.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import com.brarovia.newyunketang.presenter.CollectPresenter2;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;

public final class MyCollectFragmentMembersInjector {
  public static void injectUserRepository(MyCollectFragment instance,
      LessonDetailIntroPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }

  public static void injectCollectRepository(MyCollectFragment instance,
      SimpleStatusPresenter collectPresenter) {
    instance.collectPresenter = collectPresenter;
  }

  public static void injectLessonRepository(MyCollectFragment instance,
      CollectPresenter2 listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
