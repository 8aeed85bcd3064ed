/*
 * Loads one lesson's information by id and shows it through a LessonInfoView on the main thread,
 * calling hideLoading8 when the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LessonInfoPresenterImpl implements LessonInfoPresenter {

    private LessonInfoView view;
    private ApiService api;

    public LessonInfoPresenterImpl(LessonInfoView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadLessonInfo(int lessonId) {
        api.getLessonInfo(lessonId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LessonInfoEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading state is cleared and the static
                        // NetworkModule.useBackupHost flag is set to true. This class never resets
                        // the flag, and the view receives no error.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading8();
                    }

                    @Override
                    public void onNext(LessonInfoEntity entity) {
                        // Each reply is forwarded unchecked; the view must inspect its content.
                        view.showLessonInfo(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
