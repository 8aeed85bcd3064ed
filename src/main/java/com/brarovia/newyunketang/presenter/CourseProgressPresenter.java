/*
 * Sends a lesson id through ApiService.changeAge on an io thread and reports to ProgressView on
 * the main thread. The final lesson_id is captured by the observer, so showProgress receives the
 * id alongside each response.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class CourseProgressPresenter implements LessonProgressContract {
    private ApiService api;
    private ProgressView view;

    public CourseProgressPresenter(ApiService api, ProgressView view) {
        this.api = api;
        this.view = view;
    }

    public void loadProgress(final int lesson_id) {
        api.changeAge(lesson_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        view.showProgress(data, lesson_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx delivers onError instead of onComplete, so this call makes
                        // onProgressFinished run on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onProgressFinished();
                    }
                });
    }
}
