/*
 * Fills the four presenter fields of VipDetailActivity, one static method each. Each method only
 * writes its argument into the instance. VipDetailActivity.initViews calls all four presenters
 * immediately, so every setter must have run before that. The names do not match the types:
 * orderPresenter holds a VipPresenterImpl and vipPresenter a VipExplainPresenter.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonsPresenterImpl;
import com.brarovia.newyunketang.presenter.VipExplainPresenter;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;

public final class VipDetailActivityMembersInjector {
  public static void injectOrderPresenter(VipDetailActivity instance,
      VipPresenterImpl orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  public static void injectLivePresenter(VipDetailActivity instance,
      LessonDetailIntroPresenterImpl livePresenter) {
    instance.livePresenter = livePresenter;
  }

  public static void injectVipPresenter(VipDetailActivity instance,
      VipExplainPresenter vipPresenter) {
    instance.vipPresenter = vipPresenter;
  }

  public static void injectLessonPresenter(VipDetailActivity instance,
      LessonsPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }
}
