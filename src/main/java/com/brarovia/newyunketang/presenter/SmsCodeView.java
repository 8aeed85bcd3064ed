/*
 * Callbacks for SmsCodePresenter: the send result, then completion after any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface SmsCodeView {
    void showSmsResult(BaseEntity data);
    void onSmsFinished();
}
