/*
 * Sends a school name with the current user's uid and aboutSchoolId to api.activateCode and shows
 * the reply through a BaseResultView's showResult. The user comes from UserManager2; if there is
 * none, nothing is sent.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.UserManager2;

public class SchoolSubmitPresenterImpl implements BannerView {

    private BaseResultView view;
    private ApiService api;

    public SchoolSubmitPresenterImpl(BaseResultView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void submitSchool(String schoolName) {
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        // Returning here skips both the request and hideLoading, so any loading state the caller
        // showed beforehand stays as it was.
        if (userInfo == null) return;
        api.activateCode(schoolName, userInfo.getUid(), userInfo.getAboutSchoolId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failure hides loading and sets the shared NetworkModule.useBackupHost
                        // flag; no error reaches the view.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        view.showResult(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }

}
