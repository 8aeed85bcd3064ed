/*
 * Sends order_id through ApiService.cancelMyOrder and forwards the BaseEntity result to
 * LessonDetailView.showEntity on the main thread. onEntityFinished runs after success or failure.
 * The class implements the empty LessonDetailContract, so its only entry point is
 * loadLessonDetail.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LessonDetailPresenter2 implements LessonDetailContract {
    private ApiService api;
    private LessonDetailView view;

    public LessonDetailPresenter2(ApiService api, LessonDetailView view) {
        this.api = api;
        this.view = view;
    }

    public void loadLessonDetail(int order_id) {
        // The one request made is cancelMyOrder, given order_id unchanged. Placing subscribeOn
        // after observeOn still runs the request on an io thread.
        api.cancelMyOrder(order_id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        view.showEntity(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onEntityFinished();
                    }
                });
    }
}
