/*
 * Supplies an OrderView through the Factory interface: get passes the stored OrderManagerModule to
 * the static provide method, which null-checks getOrderManager.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.OrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderManagerViewProvider implements Factory<OrderView> {
  @Override
  public OrderView get() {
    return provideOrderView(module);
  }

  private final OrderManagerModule module;

  public OrderManagerViewProvider(OrderManagerModule module) {
    this.module = module;
  }

  public static OrderView provideOrderView(OrderManagerModule instance) {
    // The module keeps its constructor value, so every get returns the same OrderView, or throws
    // NullPointerException if it was null.
    return Preconditions.checkNotNull(instance.getOrderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
