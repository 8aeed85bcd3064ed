/*
 * Supplies an UploadHeadView through the Factory interface: get passes the stored UserModule2 to
 * the static provide method, which null-checks getUser2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.UploadHeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProvider2 implements Factory<UploadHeadView> {
  @Override
  public UploadHeadView get() {
    return provideUploadHeadView(module);
  }

  private final UserModule2 module;

  public UserProvider2(UserModule2 module) {
    this.module = module;
  }

  public static UploadHeadView provideUploadHeadView(UserModule2 instance) {
    // Every get returns the view from UserModule2's constructor; null throws NullPointerException
    // here.
    return Preconditions.checkNotNull(instance.getUser2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
