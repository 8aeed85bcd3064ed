/*
 * Contract for injecting dependencies into a DiscoverDetailActivity.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;

public interface DiscoverDetailActivityInjector {
  void inject(DiscoverDetailActivity activity);
}
