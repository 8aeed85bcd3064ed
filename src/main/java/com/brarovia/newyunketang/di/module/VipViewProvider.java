/*
 * Supplies a VipView through the Factory interface: get passes the stored ApiModule2 to the static
 * provide method, which returns getApi2 after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.VipView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipViewProvider implements Factory<VipView> {
  @Override
  public VipView get() {
    return provideVipView(module);
  }

  private final ApiModule2 module;

  public VipViewProvider(ApiModule2 module) {
    this.module = module;
  }

  public static VipView provideVipView(ApiModule2 instance) {
    // getApi2 runs on every get; null throws NullPointerException.
    return Preconditions.checkNotNull(instance.getApi2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
