/*
 * Loads a page of the user's courses of one LessonType through ApiService.getMyCourses and gives
 * it, with the refresh flag, to a MyLessonsView. The request runs on io and the callbacks run on
 * the main thread. Both outcomes end in hideLoading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 我的课程列表Presenter层
 *
 */

public class MyLessonsPresenter implements MyLessonsContract {

    private ApiService api;
    private MyLessonsView view;

    public MyLessonsPresenter(ApiService api, MyLessonsView view) {
        this.api = api;
        this.view = view;
    }

    public void loadMyLessons(LessonType LessonType,
                              int page,
                              final boolean fromRefresh) {

        // The server receives the enum's getLessonType value, page as given, and a fixed size of
        // 10. A null LessonType throws NullPointerException here, before the request is built.
        api.getMyCourses(LessonType.getLessonType(), page, 10)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<MyLessonsEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(MyLessonsEntity result) {
                        view.showMyLessons(result, fromRefresh);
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
