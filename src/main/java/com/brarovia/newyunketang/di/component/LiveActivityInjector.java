/*
 * Declares the single method that fills a LiveActivity's injected presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.live.activity.LiveActivity;

public interface LiveActivityInjector {
  void inject(LiveActivity activity);
}
