package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.OrderStatusEntity;

/**
 * Callbacks for an order status reply and for ending its loading state.
 */
public interface OrderStatusView {
    void showOrderStatus(OrderStatusEntity orderStatusEntity);

    void hideLoading();
}
