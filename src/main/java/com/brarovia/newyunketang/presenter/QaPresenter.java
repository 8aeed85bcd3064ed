/*
 * Fetches a lesson's Q&A through the API service and hands the result to the view. On success the
 * view receives the data, then its loading state is hidden when the stream completes. On error,
 * onComplete is called by hand so the loading state is still hidden. A shared network flag is also
 * switched to the backup host, and the failure is logged.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class QaPresenter implements QAContract {
    private ApiService api;
    private QAView view;

    public QaPresenter(QAView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadQa(final String lesson_id) {
        // subscribeOn runs the request on the IO scheduler. observeOn delivers every callback on
        // the Android main thread, so the view is only touched from the UI thread.
        api.getQA(lesson_id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<QAEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view's finished callback runs before the shared flag is set, so it
                        // still sees the old value.
                        onComplete();
                        // Static and shared across the app; it is set on any error, and nothing
                        // here resets it.
                        NetworkModule.useBackupHost = true;
                        // getLocalizedMessage may return null, and then the log line ends in null.
                        LogUtils.log("问答异常:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Reached on both the success and the error path, so the loading state
                        // never stays visible after a request ends.
                        view.hideLoading5();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(QAEntity data) {
                        view.showQA(data);
                    }
                });
    }
}
