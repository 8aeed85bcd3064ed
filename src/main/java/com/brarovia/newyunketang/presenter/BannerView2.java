/*
 * Callbacks through which banner loading delivers a BannerEntity or reports a failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BannerEntity;

public interface BannerView2 {

    void showBanner(BannerEntity entity);

    void onBannerFailed();
}
