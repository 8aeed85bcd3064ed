/*
 * Calls buyFreeCourse for a lesson, its type and a number string, and shows the reply through a
 * LessonActionView on the main thread. hideLoading runs when the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LessonActionPresenterImpl implements LessonActionPresenter {

    private LessonActionView view;
    private ApiService api;

    public LessonActionPresenterImpl(LessonActionView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void performLessonAction(int lessonId, LessonType lessonType, String number) {
        // The lesson type goes to the API as lessonType.getLessonType(), not as its enum position.
        api.buyFreeCourse(lessonId, lessonType.getLessonType(), number)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<SimpleEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are neither passed on nor logged; only the loading state is
                        // cleared, since a stream never delivers both onError and onComplete.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(SimpleEntity entity) {
                        view.showActionResult(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
