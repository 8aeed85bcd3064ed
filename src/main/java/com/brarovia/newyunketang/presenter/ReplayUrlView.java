/*
 * Callbacks to show a replay URL reply and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;

public interface ReplayUrlView {

    void showReplayUrl(ReplayUrlEntity replayUrlEntity);

    void hideLoading();
}
