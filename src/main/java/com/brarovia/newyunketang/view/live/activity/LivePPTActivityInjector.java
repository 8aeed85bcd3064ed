/*
 * Sets the watermark presenter into a LivePPTActivity's package-visible presenter field, with no
 * null check.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

public final class LivePPTActivityInjector {
  public static void injectPresenter(LivePPTActivity instance, WatermarkPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
