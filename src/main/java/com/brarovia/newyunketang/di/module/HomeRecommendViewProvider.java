/*
 * Dagger factory for the HomeRecommendView held by a HomeModule2; get goes through the static
 * provideHomeRecommendView on every call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.HomeRecommendView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeRecommendViewProvider implements Factory<HomeRecommendView> {
  @Override
  public HomeRecommendView get() {
    return provideHomeRecommendView(module);
  }

  private final HomeModule2 module;

  public HomeRecommendViewProvider(HomeModule2 module) {
    this.module = module;
  }

  public static HomeRecommendView provideHomeRecommendView(HomeModule2 instance) {
    // A HomeModule2 built with null makes this throw NullPointerException carrying the message.
    return Preconditions.checkNotNull(instance.getHome2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
