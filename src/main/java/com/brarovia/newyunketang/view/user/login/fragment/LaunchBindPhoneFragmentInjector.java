/*
 * Static setters that store two presenters into package-visible fields of LaunchBindPhoneFragment:
 * injectGuideHelper fills bindPhonePresenter and injectSmsCodePresenter fills smsCodePresenter,
 * with no checks on the values.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.UpdateInfoPresenterImpl;

public final class LaunchBindPhoneFragmentInjector {

  public static void injectGuideHelper(LaunchBindPhoneFragment instance, UpdateInfoPresenterImpl bindPhonePresenter2) {
    instance.bindPhonePresenter = bindPhonePresenter2;
  }

  public static void injectSmsCodePresenter(LaunchBindPhoneFragment instance, SmsCodePresenter smsCodePresenter2) {
    instance.smsCodePresenter = smsCodePresenter2;
  }
}
