/*
 * Sets the two presenter fields of a CollectActivity, one static method per field. Each call only
 * writes its argument into the instance, so they are independent of each other.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordLessonPresenter;

public final class CollectActivityMembersInjector {
  public static void injectCollectPresenter(CollectActivity instance,
      LessonInfoPresenterImpl collectPresenter) {
    instance.collectPresenter = collectPresenter;
  }

  public static void injectRecordPresenter(CollectActivity instance,
      RecordLessonPresenter recordPresenter) {
    instance.recordPresenter = recordPresenter;
  }
}
