/*
 * Supplies a VersionView through the Factory interface: get passes the stored ActivityModule4 to
 * the static provide method, which returns getActivity4 after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.VersionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionProvider implements Factory<VersionView> {
  @Override
  public VersionView get() {
    return provideVersionView(module);
  }

  private final ActivityModule4 module;

  public VersionProvider(ActivityModule4 module) {
    this.module = module;
  }

  public static VersionView provideVersionView(ActivityModule4 instance) {
    // getActivity4 is called again on every get; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getActivity4(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
