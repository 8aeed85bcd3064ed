/*
 * Callbacks for ShareUrlPresenter: share link data, then completion on any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ShareUrlEntity;

public interface ShareUrlView {
    void showShareUrl(ShareUrlEntity data);
    void onShareFinished();
}
