/*
 * Dagger factory for the ChangeCouponView held by a CouponDataModule; get delegates to the static
 * provideChangeCouponView on every call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ChangeCouponView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCouponViewProvider implements Factory<ChangeCouponView> {
  @Override
  public ChangeCouponView get() {
    return provideChangeCouponView(module);
  }

  private final CouponDataModule module;

  public ChangeCouponViewProvider(CouponDataModule module) {
    this.module = module;
  }

  public static ChangeCouponView provideChangeCouponView(CouponDataModule instance) {
    // A CouponDataModule built with null makes this throw NullPointerException with the message,
    // rather than inject null.
    return Preconditions.checkNotNull(instance.getCouponData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
