package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * Callbacks for a generic BaseEntity result and for ending its loading state.
 */
public interface BaseResultView {
    void showResult(BaseEntity baseEntity);

    void hideLoading();
}
