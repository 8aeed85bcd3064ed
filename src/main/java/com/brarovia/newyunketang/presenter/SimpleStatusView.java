/*
 * Callbacks for SimpleStatusPresenter: the status reply, then a finish signal after any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SimpleEntity;

public interface SimpleStatusView {
    void showStatus(SimpleEntity data);
    void onStatusFinished();
}
