/*
 * Holds an OrderView set in the constructor; OrderManagerViewProvider reads it through
 * getOrderManager.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.OrderView;

public class OrderManagerModule {
    private OrderView orderManager;
    public OrderManagerModule(OrderView orderManager) {
        this.orderManager = orderManager;
    }

    public OrderView getOrderManager() {
        return orderManager;
    }
}
