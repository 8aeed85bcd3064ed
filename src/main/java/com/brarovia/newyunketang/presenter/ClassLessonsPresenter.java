/*
 * Fetches one page of class lessons for an age value through ApiService.getClassLessons, running
 * the request on an io thread. Results reach ClassLessonsView.showClassLessons on the main thread,
 * and onLessonsFinished runs whether the call succeeds or fails.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;
import com.brarovia.newyunketang.network.ApiService;

public class ClassLessonsPresenter implements ClassLessonsContract {
    private ApiService api;
    private ClassLessonsView view;

    public ClassLessonsPresenter(ApiService api, ClassLessonsView view) {
        this.api = api;
        this.view = view;
    }

    public void loadClassLessons(int pageIndex, String age) {
        // The second argument is fixed at 10 for every call; only pageIndex and age vary.
        api.getClassLessons(pageIndex, 10, age).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<ClassLessonsEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is dropped after being routed to onComplete, so the view
                        // sees only the finish call.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onLessonsFinished();
                    }

                    @Override
                    public void onNext(ClassLessonsEntity data) {
                        view.showClassLessons(data);
                    }
                });
    }
}
