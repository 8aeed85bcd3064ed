/*
 * Sends a status change as a numeric code through ApiService.changeSex. It gives the reply,
 * together with the caller's original status, to a LessonStatusView. The request runs on io and
 * the callbacks run on the main thread. Loading is hidden on success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 课程状态Presenter层
 *
 */

public class LessonStatusPresenter implements LessonStatusContract {

    private ApiService api;
    private LessonStatusView view;

    public LessonStatusPresenter(ApiService api, LessonStatusView view) {
        this.api = api;
        this.view = view;
    }

    public void updateLessonStatus(final int status) {
        // Status 0 sends 1, status 1 sends 2, and any other status keeps the default 0. For
        // example, status 1 calls changeSex(2), and the view later receives status 1, not 2.
        int type = 0;
        switch (status) {

            case 0:
                type = 1;
                break;

            case 1:
                type = 2;
                break;
        }

        api.changeSex(type)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        view.showLessonStatus(result, status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLessonStatusLoading();
                    }
                });
    }

}
