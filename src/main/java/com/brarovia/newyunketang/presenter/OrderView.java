/*
 * List results and their end of loading come through showOrder and hideOrderLoading; cancel
 * results come through showBaseResult and hideLoading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;

public interface OrderView {
    void showOrder(OrderEntity orderEntity);
    void showBaseResult(BaseEntity result);

    void hideLoading();
    void hideOrderLoading();
}
