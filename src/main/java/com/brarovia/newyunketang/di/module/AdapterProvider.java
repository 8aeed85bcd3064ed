/*
 * Dagger factory that hands out the LocalVideoView of an ActivityModule6, asking the module again
 * on every get call instead of caching it.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LocalVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<LocalVideoView> {
  @Override
  public LocalVideoView get() {
    return provideLocalVideoView(module);
  }

  private final ActivityModule6 module;

  public AdapterProvider(ActivityModule6 module) {
    this.module = module;
  }

  public static LocalVideoView provideLocalVideoView(ActivityModule6 instance) {
    // A null view throws NullPointerException with this message, so injection fails here rather
    // than passing null on.
    return Preconditions.checkNotNull(instance.getActivity6(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
