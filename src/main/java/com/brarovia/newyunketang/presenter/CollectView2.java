/*
 * Callbacks CollectPresenter2 uses to deliver collected items and end loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.CollectEntity;

public interface CollectView2 {

    void showCollectResult(CollectEntity result, boolean fromRefresh);

    void hideLoading();

}
