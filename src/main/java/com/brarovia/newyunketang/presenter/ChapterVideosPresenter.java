/*
 * Fetches one page of a chapter's videos with ApiService.getChapterVideos and gives the result,
 * with the caller's refresh flag, to a ChapterVideosView. The request runs on io and the callbacks
 * run on the main thread. Every outcome, success or failure, hides the loading indicator.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

/**
 * 录播视频列表Presenter层
 *
 */

public class ChapterVideosPresenter implements ChapterVideosContract {

    private ApiService api;
    private ChapterVideosView view;

    public ChapterVideosPresenter(ApiService api, ChapterVideosView view) {
        this.api = api;
        this.view = view;
    }

    /**
     * fromRefresh is final so the anonymous Observer can capture it. It is not sent to the server;
     * it is only passed back to showChapterVideos along with the result.
     */
    public void loadChapterVideos(int chapterId,
                                  int page,
                                  final boolean fromRefresh) {

        api.getChapterVideos(chapterId, page)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<RecordLessonVideoEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(RecordLessonVideoEntity result) {
                        view.showChapterVideos(result, fromRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete runs first, so loading is hidden before the error is logged
                        // at debug level. The view receives nothing about the failure.
                        onComplete();
                        LogUtils.debug("GetAllFileByChapterId :" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

}
