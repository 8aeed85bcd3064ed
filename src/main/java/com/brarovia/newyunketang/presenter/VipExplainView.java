/*
 * Callbacks VipExplainPresenter uses to show the explanation and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPExplainEntity;

public interface VipExplainView {

    void showVipExplain(VIPExplainEntity result);

    void hideLoading();

}
