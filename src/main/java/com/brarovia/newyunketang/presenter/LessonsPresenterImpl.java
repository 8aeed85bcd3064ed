/*
 * Fetches the user's lessons of one LessonType from ApiService and routes the result to the
 * matching MyLessonsFilterView method. The type picks both the request name sent to getMyLessons
 * and, because the observer captures it as final, which show method receives the reply. Either way
 * the call ends with hideMyLessonsFilterLoading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LessonsPresenterImpl implements CourseContract {

    private MyLessonsFilterView view;
    private ApiService repository;

    public LessonsPresenterImpl(MyLessonsFilterView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadLessons(final LessonType type) {
        // Stays empty if the type matches none of the cases below, while a null type throws
        // NullPointerException at the switch.
        String control = "";
        switch (type) {
            case LESSON_TYPE_LIVE:
                control = "GetAllLiveOfVip";
                break;
            case LESSON_TYPE_CLASS:
                control = "GetAllClassOfVip";
                break;
            case LESSON_TYPE_RECORD:
                control = "GetAllVideoOfVip";
                break;
        }
        // subscribeOn takes effect wherever it sits in the chain, so the request still runs on the
        // IO scheduler, while observeOn delivers onNext and onComplete on the main thread.
        repository.getMyLessons(control)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<MyLessonsEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(MyLessonsEntity entity) {
                        // For example, LESSON_TYPE_CLASS requests GetAllClassOfVip, and its reply
                        // goes to showUnfinishedLessons.
                        switch (type) {
                            case LESSON_TYPE_LIVE:
                                view.showRecentLessons(entity);
                                break;
                            case LESSON_TYPE_CLASS:
                                view.showUnfinishedLessons(entity);
                                break;
                            case LESSON_TYPE_RECORD:
                                view.showFinishedLessons(entity);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the same way as a success, so the view gets
                        // hideMyLessonsFilterLoading either way and cannot tell the two apart.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideMyLessonsFilterLoading();
                    }
                });
    }
}
