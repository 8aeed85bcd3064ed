/*
 * Loads recommended live sessions through ApiService.getRecommendLives, which takes no arguments,
 * and shows them through RecommendLiveView.showRecommendLive on the main thread.
 * onRecommendFinished follows success or failure, and on failure the error's localized message is
 * also logged.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class RecommendLivePresenter implements RecommendLiveContract {
    private ApiService api;
    private RecommendLiveView view;

    public RecommendLivePresenter(RecommendLiveView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadRecommendLive() {
        // The request runs on an io thread, and the Observer below receives its events on the
        // Android main thread.
        api.getRecommendLives()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RecommendLiveEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendLiveEntity data) {
                        view.showRecommendLive(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        // This is logged after onComplete, so the view's finish hook has already
                        // run when the error is written.
                        LogUtils.logError("拉取推荐异常" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.onRecommendFinished();
                    }
                });
    }
}
