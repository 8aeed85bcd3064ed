/*
 * Callbacks to show a QAEntity and to call hideLoading5.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.QAEntity;

public interface QAView {

    void showQA(QAEntity qaEntity);

    void hideLoading5();
}
