/*
 * Callbacks for AccountRegisterPresenter: each result, then a finish signal after any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface BaseResultView2 {
    void showResult(BaseEntity data);
    void onResultFinished();
}
