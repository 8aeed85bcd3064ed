package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.DistributeEntity;

/**
 * Callbacks for the distribution reply and for ending its loading state.
 */
public interface DistributeView {
    void showDistribute(DistributeEntity distributeEntity);

    void hideLoading();
}
