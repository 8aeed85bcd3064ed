/*
 * Requests a replay URL for a given video URL and passes the reply to a ReplayUrlView, hiding the
 * loading state when the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.network.ApiService;

public class ReplayUrlPresenterImpl implements LessonDetailPresenter {


    private ApiService api;
    private ReplayUrlView view;

    public ReplayUrlPresenterImpl(ApiService api, ReplayUrlView view) {
        this.api = api;
        this.view = view;
    }

    public void loadReplayUrl(String videoUrl) {
        // observeOn comes before subscribeOn here; subscribeOn still runs the request on the io
        // scheduler and the callbacks still arrive on the main thread.
        api.getReplayUrl(videoUrl)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<ReplayUrlEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are dropped after the loading state is cleared; the view gets no
                        // reply in that case.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ReplayUrlEntity entity) {
                        view.showReplayUrl(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
