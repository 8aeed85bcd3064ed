/*
 * Contract for filling a FeedBackActivity's injected members in one call.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;

public interface FeedBackActivityInjector {
  void inject(FeedBackActivity activity);
}
