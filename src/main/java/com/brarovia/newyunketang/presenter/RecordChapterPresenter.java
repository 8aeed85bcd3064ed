/*
 * Fetches the chapters of a lesson by id through ApiService.getLessonChapters on an io thread. The
 * RecordLessonChapterEntity goes to RecordChapterView.showChapter on the main thread, and
 * onChapterFinished ends both successful and failed calls.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.network.ApiService;

public class RecordChapterPresenter implements RecordChapterContract {
    private ApiService api;
    private RecordChapterView view;

    public RecordChapterPresenter(ApiService api, RecordChapterView view) {
        this.api = api;
        this.view = view;
    }

    /**
     * lesson_id is sent unchanged. Each call subscribes a new observer, so overlapping calls each
     * report back separately.
     */
    public void loadRecordChapter(int lesson_id) {
        api.getLessonChapters(lesson_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RecordLessonChapterEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(RecordLessonChapterEntity data) {
                        view.showChapter(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is dropped; the view learns only that the call ended.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onChapterFinished();
                    }
                });
    }
}
