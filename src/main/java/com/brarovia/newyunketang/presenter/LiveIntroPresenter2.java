/*
 * Loads a live session's intro by id through ApiService.getLiveIntro on an io thread and shows it
 * through LiveIntroView.showLiveIntro on the main thread. hideLoading is the single end signal for
 * both success and failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LiveIntroPresenter2 implements LiveIntroPresenter {
    private LiveIntroView view;
    private ApiService api;

    public LiveIntroPresenter2(LiveIntroView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * id is sent unchanged, and each call starts its own request with its own observer.
     */
    public void loadLiveIntro(int id) {
        api.getLiveIntro(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LiveIntroEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(LiveIntroEntity liveIntroEntity) {
                        view.showLiveIntro(liveIntroEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is discarded once hideLoading has run.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
