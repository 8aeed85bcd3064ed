/*
 * Declares the single entry point that fills a LivePlayActivity's presenter fields.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

public interface LivePlayMembersInjector {
  void inject(LivePlayActivity activity);
}
