/*
 * Assigns the watermark presenter and the live pull-URL presenter straight into a
 * LivePPTActivity2's package-visible fields, one static method per field, with no null check and
 * no required order between the two calls.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

public final class LivePPTActivity2Injector {
  public static void injectPresenter(LivePPTActivity2 instance, WatermarkPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectLiveUrlPresenter(LivePPTActivity2 instance, LivePullUrlPresenter liveUrlPresenter) {
    instance.liveUrlPresenter = liveUrlPresenter;
  }
}
