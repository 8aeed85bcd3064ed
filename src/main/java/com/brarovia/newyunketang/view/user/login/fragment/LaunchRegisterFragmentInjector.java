/*
 * Static setters that assign five presenters to package-visible fields of LaunchRegisterFragment,
 * one field per method, with no null checks. Each call simply overwrites its field, so calling one
 * twice keeps the last value.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.LoginPresenter2;
import com.brarovia.newyunketang.presenter.RegisterPresenter;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;

public final class LaunchRegisterFragmentInjector {

  public static void injectSchoolPresenter(LaunchRegisterFragment instance, AboutSchoolPresenterImpl schoolPresenter2) {
    instance.schoolPresenter = schoolPresenter2;
  }

  /**
   * The VipPresenterImpl argument goes into the field named aboutSchoolPresenter, not into
   * schoolPresenter.
   */
  public static void injectTokenHelper(LaunchRegisterFragment instance, VipPresenterImpl aboutSchoolPresenter2) {
    instance.aboutSchoolPresenter = aboutSchoolPresenter2;
  }

  public static void injectSmsCodePresenter(LaunchRegisterFragment instance, SmsCodePresenter smsPresenter2) {
    instance.smsPresenter = smsPresenter2;
  }

  /**
   * injectRegisterTokenHelper writes the LoginPresenter2 into the field tokenPresenter.
   */
  public static void injectRegisterTokenHelper(LaunchRegisterFragment instance, LoginPresenter2 tokenPresenter2) {
    instance.tokenPresenter = tokenPresenter2;
  }

  public static void injectRegisterPresenter(LaunchRegisterFragment instance, RegisterPresenter registerPresenter2) {
    instance.registerPresenter = registerPresenter2;
  }
}
