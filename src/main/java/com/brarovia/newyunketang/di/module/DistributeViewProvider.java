/*
 * Dagger factory for the DistributeView held by a FragmentComponentModule, read through
 * getFragmentComponent on each get call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.DistributeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DistributeViewProvider implements Factory<DistributeView> {
  @Override
  public DistributeView get() {
    return provideDistributeView(module);
  }

  private final FragmentComponentModule module;

  public DistributeViewProvider(FragmentComponentModule module) {
    this.module = module;
  }

  public static DistributeView provideDistributeView(FragmentComponentModule instance) {
    // A FragmentComponentModule built with null makes this throw NullPointerException with the
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.getFragmentComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
