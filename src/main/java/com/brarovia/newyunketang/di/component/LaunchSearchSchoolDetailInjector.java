/*
 * Declares the one method that fills a LaunchSearchSchoolDetailActivity's injected presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity;

public interface LaunchSearchSchoolDetailInjector {
  void inject(LaunchSearchSchoolDetailActivity activity);
}
