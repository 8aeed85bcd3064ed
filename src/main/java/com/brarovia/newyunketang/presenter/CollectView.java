/*
 * Callbacks for CollectPresenter: the response plus its isCollect flag, then completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.CollectEntity;

/**
 * 描述: 收藏
 */
public interface CollectView {
    void showCollect(CollectEntity data, boolean isCollect);
    void onCollectFinished();
}
