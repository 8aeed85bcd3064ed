/*
 * Loads record lessons for a tab through ApiService.getCollectedLessons and shows the
 * RecordLessonEntity in a RecordLessonView2. The request runs on io and the callbacks run on the
 * main thread. A failure sets the shared NetworkModule.useBackupHost flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 录播课列表Presenter层
 *
 */

public class RecordLessonPresenter implements RecordLessonContract {

    private RecordLessonView2 view;
    private ApiService api;


    public RecordLessonPresenter(RecordLessonView2 view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadRecordLesson(int tab){
        // tab is passed unchanged as the only request argument.
        api.getCollectedLessons(tab)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RecordLessonEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(RecordLessonEntity result) {
                        view.showRecordLesson(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sending errors through onComplete makes onRecordFinished the single end
                        // signal for both outcomes. The view is not told which outcome occurred.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onRecordFinished();
                    }
                });

    }



}
