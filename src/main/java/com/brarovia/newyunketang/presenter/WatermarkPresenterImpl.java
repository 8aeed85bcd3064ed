/*
 * Fetches watermark settings for a lesson and agency pair and shows them through a WatermarkView.
 * hideLoading3 runs after normal completion or an error. An error also sets
 * NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.network.ApiService;

public class WatermarkPresenterImpl implements WatermarkPresenter {
    private WatermarkView view;
    private ApiService apiService;

    public WatermarkPresenterImpl(WatermarkView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadWatermark(long lessonId, long agencyId) {
        apiService.getWatermark(lessonId, agencyId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<WatermarkEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(WatermarkEntity watermarkEntity) {
                        // Shown without a code check, so failure replies reach the view as well.
                        view.showWatermark(watermarkEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading3();
                    }
                });
    }
}
