/*
 * Factory for the AboutSchoolView held by a ServiceModule. get delegates to provideService, which
 * returns the same module reference on every call or throws NullPointerException when it is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.AboutSchoolView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<AboutSchoolView> {
  @Override
  public AboutSchoolView get() {
    return provideService(module);
  }

  private final ServiceModule module;

  public ServiceProvider(ServiceModule module) {
    this.module = module;
  }

  public static AboutSchoolView provideService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
