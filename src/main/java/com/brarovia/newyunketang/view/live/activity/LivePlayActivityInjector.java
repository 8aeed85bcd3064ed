/*
 * Assigns the watermark presenter and the live pull-URL presenter into LivePlayActivity's
 * package-visible fields, one static setter per field, callable in either order and without null
 * checks.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

public final class LivePlayActivityInjector {
  public static void injectSchoolPresenter(LivePlayActivity instance, WatermarkPresenterImpl schoolPresenter) {
    instance.schoolPresenter = schoolPresenter;
  }

  public static void injectLivePresenter(LivePlayActivity instance, LivePullUrlPresenter livePresenter) {
    instance.livePresenter = livePresenter;
  }
}
