/*
 * Searches schools by keyword and shows the result through a SchoolView on the main thread,
 * calling hideLoading once the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class SchoolPresenterImpl implements OrderStatusPresenter {


    private SchoolView view;
    private ApiService api;

    public SchoolPresenterImpl(SchoolView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void querySchool(String keyword) {
        api.searchSchool(keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<SchoolEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failure clears the loading state first, then logs and sets the shared
                        // NetworkModule.useBackupHost flag to true. The view is not told about the
                        // error.
                        onComplete();
                        LogUtils.d("查询网校信息失败:" + e.getLocalizedMessage());
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(SchoolEntity entity) {
                        // Each reply is forwarded unchecked, and since the keyword is never
                        // checked, even an empty one is sent and its answer shown as is.
                        view.showSchool(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
