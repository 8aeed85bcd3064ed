/*
 * Declares the single method that fills a SetActivity's injected presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.SetActivity;

public interface SetActivityInjector {
  void inject(SetActivity activity);
}
