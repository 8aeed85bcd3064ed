/*
 * Declares the single method that fills a CollectActivity's injected members.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.CollectActivity;

public interface CollectActivityInjector {
  void inject(CollectActivity activity);
}
