/*
 * Fetches the introduction of a lesson by its id and type, then hands the reply together with the
 * original lesson info to a LessonDetailIntroView. hideLoading6 runs when the stream ends, whether
 * it completed or failed.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LessonDetailIntroPresenterImpl implements LiveAuthView {

    private ApiService api;
    private LessonDetailIntroView view;

    public LessonDetailIntroPresenterImpl(ApiService api, LessonDetailIntroView view) {
        this.api = api;
        this.view = view;
    }

    public void loadLessonDetailIntro(LessonType type, BaseLessonInfo lessonInfo) {
        // The id from BaseLessonInfo is cast to int for the call. lessonInfo is captured by the
        // observer so onNext can return it alongside the response.
        api.getLessonIntro((int) lessonInfo.getId(), type.getLessonType())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<LessonDetailIntroEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear the loading state; the view gets no error callback.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading6();
                    }

                    @Override
                    public void onNext(LessonDetailIntroEntity entity) {
                        view.showLessonDetailIntro(entity, lessonInfo);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
