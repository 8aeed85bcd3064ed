/*
 * Puts the watermark presenter and the live pull-URL presenter into MultiFunctionLiveActivity's
 * package-visible fields through two independent static setters that do no null checks.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

public final class MultiFunctionLiveActivityInjector {
  public static void injectPresenter(MultiFunctionLiveActivity instance, WatermarkPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectPullPresenter(MultiFunctionLiveActivity instance, LivePullUrlPresenter pullPresenter) {
    instance.pullPresenter = pullPresenter;
  }
}
