/*
 * Fetches a live catalog by teacher id through ApiService.getLiveCatalog and returns it to a
 * LiveVideosView together with the chapter id the caller gave. The request runs on io and the
 * callbacks run on the main thread. Both outcomes hide the live-videos loading indicator.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

/**
 * 直播视频列表Presenter层
 *
 */

public class LiveVideosPresenter implements LiveVideosContract {

    private LiveVideosView view;
    private ApiService api;

    public LiveVideosPresenter(LiveVideosView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Only teacherId is sent to the server. chapterId is captured by the Observer and passed back
     * unchanged, so a null Integer reaches showLiveVideos as null.
     */
    public void loadLiveVideos(final Integer chapterId, int teacherId) {
        api.getLiveCatalog(teacherId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LiveVideosEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(LiveVideosEntity result) {
                        view.showLiveVideos(chapterId, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged at debug level after loading is hidden; the view
                        // gets no result.
                        onComplete();
                        LogUtils.debug("loadLiveVideosError" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLiveVideosLoading();
                    }
                });

    }

}
