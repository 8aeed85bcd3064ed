/*
 * Static setters that assign three presenters to package-visible fields of
 * LaunchWechatBindYKTAccountFragment, each overwriting its field without checks.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.WechatBindPresenterImpl;

public final class LaunchWechatBindYKTAccountFragmentInjector {

  public static void injectSchoolPresenter(LaunchWechatBindYKTAccountFragment instance, AboutSchoolPresenterImpl schoolPresenter2) {
    instance.schoolPresenter = schoolPresenter2;
  }

  /**
   * The VipPresenterImpl is stored in the field named aboutSchoolPresenter.
   */
  public static void injectTokenHelper(LaunchWechatBindYKTAccountFragment instance, VipPresenterImpl aboutSchoolPresenter2) {
    instance.aboutSchoolPresenter = aboutSchoolPresenter2;
  }

  /**
   * The WechatBindPresenterImpl goes into the field named loginPresenter.
   */
  public static void injectBindPresenter(LaunchWechatBindYKTAccountFragment instance, WechatBindPresenterImpl loginPresenter2) {
    instance.loginPresenter = loginPresenter2;
  }
}
