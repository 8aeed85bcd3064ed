/*
 * Dagger factory for the UpdateInfoView that a HomeSourceModule returns from getHomeSource; the
 * static method can also be called without a factory.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.UpdateInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneDataProvider implements Factory<UpdateInfoView> {
  @Override
  public UpdateInfoView get() {
    return provideUpdateInfoView(module);
  }

  private final HomeSourceModule module;

  public BindPhoneDataProvider(HomeSourceModule module) {
    this.module = module;
  }

  public static UpdateInfoView provideUpdateInfoView(HomeSourceModule instance) {
    // A null from getHomeSource throws NullPointerException carrying this message; a non-null view
    // is returned as is.
    return Preconditions.checkNotNull(instance.getHomeSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
