/*
 * Loads home-page recommendations from ApiService.getRoofPlacement, shows them in a
 * HomeRecommendView, and hides the loading indicator on both success and failure.
 */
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

    public void loadHomeRecommend() {
        // observeOn before subscribeOn still puts the request on io and the callbacks on the main
        // thread, because subscribeOn acts upstream wherever it is placed. Each call starts a new
        // request.
        api.getRoofPlacement()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<HomeRecommendEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(HomeRecommendEntity result) {
                        view.showHomeRecommend(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the view only as hideLoading; showHomeRecommend is
                        // skipped.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

}
