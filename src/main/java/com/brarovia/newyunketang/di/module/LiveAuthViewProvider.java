/*
 * Supplies a LiveAuthView2 through the Factory interface by reading getLiveView from the
 * LiveViewModule given at construction and rejecting null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveAuthView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveAuthViewProvider implements Factory<LiveAuthView2> {
  @Override
  public LiveAuthView2 get() {
    return provideLiveAuthView(module);
  }

  private final LiveViewModule module;

  public LiveAuthViewProvider(LiveViewModule module) {
    this.module = module;
  }

  public static LiveAuthView2 provideLiveAuthView(LiveViewModule instance) {
    // LiveViewModule fixes its view at construction, so repeated get calls return one instance; a
    // null module or view throws NullPointerException.
    return Preconditions.checkNotNull(instance.getLiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
