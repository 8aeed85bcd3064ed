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

    /**
     * Takes no arguments; every call repeats the same request and reports through the same view
     * callbacks.
     */
    public void loadRecommendLive() {
        api.getRecommendLives()
                .b(g.a.v.b.b())
                .a(io.reactivex.android.b.a.a())
                .a(new g.a.l_2<RecommendLiveEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b d) {

                    }

                    @Override
                    public void onNext(RecommendLiveEntity data) {
                        view.showRecommendLive(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        // The finished callback runs before the error is logged. A null localized
                        // message logs as null.
                        LogUtils.logError("拉取推荐异常" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.onRecommendFinished();
                    }
                });
    }
}
