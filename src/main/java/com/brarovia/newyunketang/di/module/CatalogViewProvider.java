/*
 * Dagger factory for the CatalogView held by an ActivityModule3; each get call goes through the
 * static provideCatalogView.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CatalogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogViewProvider implements Factory<CatalogView> {
  @Override
  public CatalogView get() {
    return provideCatalogView(module);
  }

  private final ActivityModule3 module;

  public CatalogViewProvider(ActivityModule3 module) {
    this.module = module;
  }

  public static CatalogView provideCatalogView(ActivityModule3 instance) {
    // Fails with NullPointerException and this message when the module holds null, instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.getActivity3(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
