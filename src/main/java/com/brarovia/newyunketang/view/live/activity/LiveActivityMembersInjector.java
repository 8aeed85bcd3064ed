/*
 * Static setters that place four presenters into a LiveActivity, one method per field, for
 * injection code to call once the presenters exist. Each method writes only its own field, so the
 * methods can run in any order.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LessonActionPresenterImpl;
import com.brarovia.newyunketang.presenter.LiveAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;

/**
 * Sets LiveActivity's four presenters, one field each, so those fields must be visible within this
 * package. Nothing is checked: a null argument is stored as is, and calling a method again
 * replaces the earlier presenter.
 */
public final class LiveActivityMembersInjector {
  public static void injectCollectPresenter(LiveActivity instance, SimpleStatusPresenter collectPresenter) {
    instance.collectPresenter = collectPresenter;
  }

  public static void injectFreeSignUpPresenter(LiveActivity instance, LessonActionPresenterImpl freeSignUpPresenter) {
    instance.freeSignUpPresenter = freeSignUpPresenter;
  }

  /**
   * The LiveAuthPresenterImpl goes into the field named lessonPresenter.
   */
  public static void injectLessonPresenter(LiveActivity instance, LiveAuthPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }

  public static void injectLivePresenter(LiveActivity instance, LivePullUrlPresenter livePresenter) {
    instance.livePresenter = livePresenter;
  }
}
