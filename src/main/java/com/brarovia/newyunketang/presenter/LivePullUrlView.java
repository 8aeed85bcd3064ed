/*
 * Callbacks for LivePullUrlPresenter: the response with liveId set when present, then completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;

/**
 * 描述: 直播拉流
 */
public interface LivePullUrlView {
    void showPullUrl(LivePullUrlEntity data);
    void onPullUrlFinished();
}
