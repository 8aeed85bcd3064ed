/*
 * Supplies an OrderStatusView through the Factory interface: get passes the stored OrderViewModule
 * to the static provide method, which null-checks getOrderView.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.OrderStatusView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderViewProvider implements Factory<OrderStatusView> {
  @Override
  public OrderStatusView get() {
    return provideOrderView(module);
  }

  private final OrderViewModule module;

  public OrderViewProvider(OrderViewModule module) {
    this.module = module;
  }

  public static OrderStatusView provideOrderView(OrderViewModule instance) {
    // Every get returns the view given to OrderViewModule's constructor; null throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
