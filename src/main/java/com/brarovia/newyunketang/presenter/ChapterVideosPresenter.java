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
     * chapterId and page are sent as given. fromRefresh never reaches the server and is only
     * forwarded to showChapterVideos.
     */
    public void loadChapterVideos(int chapterId,
                                  int page,
                                  final boolean fromRefresh) {

        api.getAllFileByChapterId(chapterId, page)
                .a(io.reactivex.android.b.a.a())
                .b(g.a.v.b.b())
                .a(new g.a.l_2<RecordLessonVideoEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b disposable) {
                    }

                    @Override
                    public void onNext(RecordLessonVideoEntity result) {
                        view.showChapterVideos(result, fromRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden first, then the error message is logged. This path
                        // does not set the backup-host flag, and the view never sees the error.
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
