/*
 * Dagger factory for the CollectView2 held by a CollectPresenterModule; get forwards to the static
 * provideCollectView every time.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CollectView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectPresenterProvider implements Factory<CollectView2> {
  @Override
  public CollectView2 get() {
    return provideCollectView(module);
  }

  private final CollectPresenterModule module;

  public CollectPresenterProvider(CollectPresenterModule module) {
    this.module = module;
  }

  public static CollectView2 provideCollectView(CollectPresenterModule instance) {
    // Throws NullPointerException with this message if the module was given a null view, so
    // injection stops here.
    return Preconditions.checkNotNull(instance.getCollectPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
