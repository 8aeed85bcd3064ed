/*
 * Callbacks for LivePlaybackPresenter: playback data, then a finish signal after any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivePlayBackEntity;

public interface LivePlaybackView {
    void showPlayback(LivePlayBackEntity data);
    void onPlaybackFinished();
}
