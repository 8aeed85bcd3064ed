/*
 * Factory for the LessonInfoView held by a HomeModule. get delegates to provideHome, which returns
 * the same module reference on each call or throws NullPointerException when it is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeProvider implements Factory<LessonInfoView> {
  @Override
  public LessonInfoView get() {
    return provideHome(module);
  }

  private final HomeModule module;

  public HomeProvider(HomeModule module) {
    this.module = module;
  }

  public static LessonInfoView provideHome(HomeModule instance) {
    return Preconditions.checkNotNull(instance.getHome(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
