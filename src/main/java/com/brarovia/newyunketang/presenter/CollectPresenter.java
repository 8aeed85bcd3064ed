/*
 * Sends a lesson type and id through ApiService.getRecentLog. The CollectEntity response goes to
 * CollectView.showCollect on the main thread, together with the caller's isCollect flag.
 * onCollectFinished runs after success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.network.ApiService;

public class CollectPresenter implements CollectContract {
    private ApiService api;
    private CollectView view;

    public CollectPresenter(ApiService api, CollectView view) {
        this.api = api;
        this.view = view;
    }

    /**
     * type must be non-null, because type.getLessonType() runs before any request is built.
     * isCollect is never sent; it is only echoed back to the view. The third argument is always 1.
     */
    public void collectLesson(LessonType type, int lesson_id, final boolean isCollect) {
        api.getRecentLog(type.getLessonType(), lesson_id, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<CollectEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(CollectEntity data) {
                        view.showCollect(data, isCollect);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure goes to the same finish hook, and the error itself is dropped.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onCollectFinished();
                    }
                });
    }
}
