/*
 * Dagger factory for the ProgressView stored in an AgeModule; get and the public static
 * provideProgressView both read it from the module each time.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ProgressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgeProvider implements Factory<ProgressView> {
  @Override
  public ProgressView get() {
    return provideProgressView(module);
  }

  private final AgeModule module;

  public AgeProvider(AgeModule module) {
    this.module = module;
  }

  public static ProgressView provideProgressView(AgeModule instance) {
    // Throws NullPointerException with this message when getAge returns null; otherwise the same
    // view object comes back.
    return Preconditions.checkNotNull(instance.getAge(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
