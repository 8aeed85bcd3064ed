/*
 * Dagger factory that supplies the SmsCodeView held by an AppModule, reading getApp on every get
 * call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SmsCodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneProvider implements Factory<SmsCodeView> {
  @Override
  public SmsCodeView get() {
    return provideSmsCodeView(module);
  }

  private final AppModule module;

  public BindPhoneProvider(AppModule module) {
    this.module = module;
  }

  public static SmsCodeView provideSmsCodeView(AppModule instance) {
    // Throws NullPointerException with this message if the AppModule was built with a null view.
    return Preconditions.checkNotNull(instance.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
