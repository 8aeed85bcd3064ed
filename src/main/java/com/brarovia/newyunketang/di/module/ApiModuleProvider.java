/*
 * Factory that supplies the BaseResultView held by an ApiModule. get delegates to provideApi,
 * which returns the module's unchanging reference, so every call yields the same object. It throws
 * NullPointerException when the module holds null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BaseResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleProvider implements Factory<BaseResultView> {
  @Override
  public BaseResultView get() {
    return provideApi(module);
  }

  private final ApiModule module;

  public ApiModuleProvider(ApiModule module) {
    this.module = module;
  }

  public static BaseResultView provideApi(ApiModule instance) {
    return Preconditions.checkNotNull(instance.getApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
