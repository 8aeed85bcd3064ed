/*
 * Fetches exam information on the io scheduler and delivers it on the Android main thread to an
 * ExamView. Each reply goes to showExam, then hideLoading runs when the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class ExamPresenterImpl implements VersionPresenter {


    private ExamView view;
    private ApiService api;

    public ExamPresenterImpl(ExamView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadExam() {
        api.getExamInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ExamEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("题库" + e.getLocalizedMessage());
                        // Reusing onComplete on failure means hideLoading runs whether the request
                        // succeeds or fails; the error itself only reaches the log, not the view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ExamEntity examEntity) {
                        view.showExam(examEntity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
