/*
 * Asks ApiService.getLivePullUrl for the pull data of live session id at a given start time, then
 * hands the response to LivePullUrlView on the main thread. Before showing it, the presenter
 * stamps the session id onto the payload and logs it. onPullUrlFinished runs after success or
 * failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class LivePullUrlPresenter implements LivePullUrlContract {
    private LivePullUrlView view;
    private ApiService api;

    public LivePullUrlPresenter(LivePullUrlView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadPullUrl(final int id, String starttime) {
        // The third argument is always 1; id and starttime pass through unchanged.
        api.getLivePullUrl(id, starttime, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LivePullUrlEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(LivePullUrlEntity data) {
                        // The id is set only when the response carries a data object; showPullUrl
                        // is still called when it does not.
                        if (data.getData() != null) {
                            data.getData().setLiveId(id);
                            LogUtils.log("showLivePullUrl" + data.getData().getChat().getChat_nkn() + data.getCode());
                        }
                        view.showPullUrl(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        // This is logged after onComplete, so the view has already been told the
                        // call ended.
                        LogUtils.log("showLivePullUrl" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.onPullUrlFinished();
                    }
                });
    }
}
