/*
 * Supplies a LiveView through the Factory interface by reading getLive from the LiveModule given
 * at construction, after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveProvider implements Factory<LiveView> {
  @Override
  public LiveView get() {
    return provideLiveView(module);
  }

  private final LiveModule module;

  public LiveProvider(LiveModule module) {
    this.module = module;
  }

  public static LiveView provideLiveView(LiveModule instance) {
    // Every get returns the view passed to LiveModule's constructor; a null view throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getLive(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
