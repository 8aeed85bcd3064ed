/*
 * Supplies a WatermarkView through the Factory interface: get hands the stored CollectModule to
 * the static provide method, which null-checks getCollect.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.WatermarkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkProvider implements Factory<WatermarkView> {
  @Override
  public WatermarkView get() {
    return provideWatermarkView(module);
  }

  private final CollectModule module;

  public NetworkProvider(CollectModule module) {
    this.module = module;
  }

  public static WatermarkView provideWatermarkView(CollectModule instance) {
    // getCollect is called again on every get with no caching here; a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getCollect(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
