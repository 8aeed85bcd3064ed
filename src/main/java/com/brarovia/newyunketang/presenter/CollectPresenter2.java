/*
 * Fetches a page of the user's collected items of one lesson kind through
 * ApiService.getCollectList and gives it, with the refresh flag, to a CollectView2. The LessonType
 * is first turned into a numeric type code. The request runs on io and the callbacks run on the
 * main thread. Loading is hidden on both success and failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 收藏Presenter层
 *
 */

public class CollectPresenter2 implements CollectContract2 {

    private ApiService api;
    private CollectView2 view;

    public CollectPresenter2(ApiService api, CollectView2 view) {
        this.api = api;
        this.view = view;
    }

    public void collectLesson(LessonType LessonType,
                              int row,
                              final boolean fromRefresh) {
        // Any LessonType other than the two cases below sends the default code 2. LESSON_TYPE_LIVE
        // sends 6 and LESSON_TYPE_CLASS sends 7. A null LessonType makes the switch throw
        // NullPointerException before any request is made.
        int type = 2;
        switch (LessonType) {
            case LESSON_TYPE_LIVE:
                type = 6;
                break;

            case LESSON_TYPE_CLASS:
                type = 7;
                break;
        }
        // row is passed unchanged as the second argument, and the fixed value 10 as the third.
        api.getCollectList(type, row, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<CollectEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(CollectEntity result) {
                        view.showCollectResult(result, fromRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

}
