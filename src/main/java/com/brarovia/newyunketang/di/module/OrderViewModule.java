/*
 * Holds an OrderStatusView set once in the constructor; OrderViewProvider reads it through
 * getOrderView.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.OrderStatusView;

public class OrderViewModule {
    private OrderStatusView orderView;
    public OrderViewModule(OrderStatusView orderView) {
        this.orderView = orderView;
    }

    public OrderStatusView getOrderView() {
        return orderView;
    }
}
