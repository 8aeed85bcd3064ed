package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.WatermarkEntity;

/**
 * Callbacks for the watermark reply and for ending its loading state.
 */
public interface WatermarkView {
    void showWatermark(WatermarkEntity watermarkEntity);

    void hideLoading3();
}
