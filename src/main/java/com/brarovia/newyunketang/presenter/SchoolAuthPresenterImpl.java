/*
 * Fetches one page of school authorization data and shows it through a SchoolAuthView2.
 * onSchoolAuthFinished runs after normal completion and also, through onComplete, after an error.
 * An error also sets NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.network.ApiService;

public class SchoolAuthPresenterImpl implements SettingsContract {
    private SchoolAuthView2 view;
    private ApiService apiService;

    public SchoolAuthPresenterImpl(SchoolAuthView2 view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     public void loadSchoolAuth(int page) {
        apiService.getSchoolAuth(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<SchoolAuthEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(SchoolAuthEntity schoolAuthEntity) {
                        // Every reply is shown without a code check.
                        view.showSchoolAuth(schoolAuthEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onSchoolAuthFinished();
                    }
                });
    }
}
