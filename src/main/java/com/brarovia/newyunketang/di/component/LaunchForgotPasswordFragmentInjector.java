/*
 * Contract a component implements to fill a LaunchForgotPasswordFragment's injected presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;

public interface LaunchForgotPasswordFragmentInjector {
  void inject(LaunchForgotPasswordFragment fragment);
}
