/*
 * Static setters that assign the five presenters of LaunchWechatCreateYKTAccountFragment to its
 * package-visible fields, one field per method and without checks; the fragment's initInjector
 * relies on them being filled before any click.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.LoginPresenter2;
import com.brarovia.newyunketang.presenter.RegisterPresenter;
import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;

public final class LaunchWechatCreateYKTAccountFragmentInjector {

  public static void injectSchoolPresenter(LaunchWechatCreateYKTAccountFragment instance, AboutSchoolPresenterImpl schoolPresenter2) {
    instance.schoolPresenter = schoolPresenter2;
  }

  /**
   * injectTokenHelper stores the VipPresenterImpl that showAboutSchool uses to load VIP data.
   */
  public static void injectTokenHelper(LaunchWechatCreateYKTAccountFragment instance, VipPresenterImpl tokenHelper2) {
    instance.tokenHelper = tokenHelper2;
  }

  public static void injectSmsCodePresenter(LaunchWechatCreateYKTAccountFragment instance, SmsCodePresenter smsCodePresenter2) {
    instance.smsCodePresenter = smsCodePresenter2;
  }

  /**
   * injectRegisterTokenHelper stores the LoginPresenter2 whose login call follows a successful
   * register.
   */
  public static void injectRegisterTokenHelper(LaunchWechatCreateYKTAccountFragment instance, LoginPresenter2 registerTokenHelper2) {
    instance.registerTokenHelper = registerTokenHelper2;
  }

  public static void injectRegisterPresenter(LaunchWechatCreateYKTAccountFragment instance, RegisterPresenter registerPresenter2) {
    instance.registerPresenter = registerPresenter2;
  }
}
