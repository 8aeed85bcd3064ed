/*
 * Callbacks for a phone-binding reply and for hiding loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface UpdateInfoView {
    void onUpdateSuccess(BaseEntity baseEntity);

    void hideLoading();
}
