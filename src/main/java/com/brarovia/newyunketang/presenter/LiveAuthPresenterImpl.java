/*
 * Asks the server whether a teacher id has live authorization and reports the reply to a
 * LiveAuthView2, passing back a caller-supplied isLive flag with it. onAuthFinished runs after
 * normal completion or an error. Errors leave NetworkModule.useBackupHost unchanged.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LiveAuthPresenterImpl implements ScheduleContract {
    private ApiService apiService;
    private LiveAuthView2 view;

    public LiveAuthPresenterImpl(ApiService apiService, LiveAuthView2 view) {
        this.apiService = apiService;
        this.view = view;
    }

     /**
      * isLive is not sent to the server; the observer captures it and hands it back with the reply
      * in showLiveAuth.
      */
     public void loadLiveAuth(int teacherId, final boolean isLive) {
        apiService.checkLiveAuth(teacherId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LiveAuthEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(LiveAuthEntity liveAuthEntity) {
                        view.showLiveAuth(liveAuthEntity, isLive);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips showLiveAuth and still ends in onAuthFinished.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onAuthFinished();
                    }
                });
    }
}
