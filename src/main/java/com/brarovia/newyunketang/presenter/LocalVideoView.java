package com.brarovia.newyunketang.presenter;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;

/**
 * Callbacks for a download's authorization reply, paired with its task, and for ending loading.
 */
public interface LocalVideoView {
    void showLocalVideoAuth(DownloadTask task, LocalVideoAuthEntity localVideoAuthEntity);

    void hideLoading2();
}
