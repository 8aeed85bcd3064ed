/*
 * Static setters that write the two presenter fields of LaunchForgotPasswordFragment directly,
 * which works because those fields are package-private in this package.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AccountRegisterPresenter;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;

/**
 * Fills the two presenter fields of LaunchForgotPasswordFragment. forgotPasswordPresenter receives
 * an AccountRegisterPresenter.
 */
public final class LaunchForgotPasswordFragment_MembersInjector {

  /**
   * Overwrites the field with whatever is passed.
   */
  public static void injectAccountPresenter(LaunchForgotPasswordFragment instance, AccountRegisterPresenter forgotPasswordPresenter2) {
    instance.forgotPasswordPresenter = forgotPasswordPresenter2;
  }

  public static void injectSmsCodePresenter(LaunchForgotPasswordFragment instance, SmsCodePresenter smsCodePresenter2) {
    instance.smsCodePresenter = smsCodePresenter2;
  }
}
