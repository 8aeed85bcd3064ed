/*
 * Contract for filling a LaunchLoginFragment's injected members from a component.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;

public interface LaunchLoginFragmentInjector {
  void inject(LaunchLoginFragment fragment);
}
