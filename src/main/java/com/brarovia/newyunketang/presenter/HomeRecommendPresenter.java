package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * 首页推荐Presenter层
 *
 */

public class HomeRecommendPresenter implements HomeRecommendContract {

    private HomeRecommendView view;
    private ApiService api;

    public HomeRecommendPresenter(ApiService api, HomeRecommendView view) {
        this.api = api;
        this.view = view;
    }

    /**
     * Takes no arguments. The response goes to showHomeRecommend, and hideLoading follows on both
     * success and failure.
     */
    public void loadHomeRecommend() {
        api.getHomeRecommend()
                .a(io.reactivex.android.b.a.a())
                .b(g.a.v.b.b())
                .a(new g.a.l_2<HomeRecommendEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b disposable) {
                    }

                    @Override
                    public void onNext(HomeRecommendEntity result) {
                        view.showHomeRecommend(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only hides loading. The error is dropped and the backup-host
                        // flag is unchanged.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

}
