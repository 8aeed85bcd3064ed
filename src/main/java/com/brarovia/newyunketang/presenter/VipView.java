package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPEntity;

/**
 * Callbacks for the VIP reply and for ending its loading state.
 */
public interface VipView {
    void showVip(VIPEntity vipEntity);

    void hideLoading11();
}
