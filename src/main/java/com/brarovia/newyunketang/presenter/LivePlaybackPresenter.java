/*
 * Fetches playback entries for a chapter through ApiService.getLivePlayBacks on an io thread. They
 * are delivered to LivePlaybackView.showPlayback on the main thread, followed by
 * onPlaybackFinished on success or error.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivePlayBackEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LivePlaybackPresenter implements LivePlaybackContract {
    private ApiService api;
    private LivePlaybackView view;

    public LivePlaybackPresenter(ApiService api, LivePlaybackView view) {
        this.api = api;
        this.view = view;
    }

    public void loadLivePlayback(int chapter_id) {
        // The second argument is always 10; only chapter_id varies between calls.
        api.getLivePlayBacks(chapter_id, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<LivePlayBackEntity>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(LivePlayBackEntity data) {
                view.showPlayback(data);
            }

            @Override
            public void onError(Throwable e) {
                // Errors end in the same finish hook, and the exception is discarded.
                onComplete();
            }

            @Override
            public void onComplete() {
                view.onPlaybackFinished();
            }
        });
    }
}
