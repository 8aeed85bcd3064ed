/*
 * Sets the two presenter fields of a BindPhoneActivity, one static method per field. Each call
 * only overwrites its field, so the two calls can come in any order.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.SmsCodePresenter;
import com.brarovia.newyunketang.presenter.UpdateInfoPresenterImpl;

public final class BindPhoneActivityInjector {
  public static void injectPresenter(BindPhoneActivity instance,
      UpdateInfoPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectSmsPresenter(BindPhoneActivity instance,
      SmsCodePresenter smsPresenter) {
    instance.smsPresenter = smsPresenter;
  }
}
