/*
 * Requests a lesson's catalog with the caller's oauth token and caches each code 0 reply in
 * CacheManager. It shows every reply through a CatalogView. Normal completion and errors both end
 * in hideLoading4, and an error also sets NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.CacheManager;

public class CatalogPresenterImpl implements CatalogPresenter {
    private CatalogView view;
    private ApiService apiService;

    public CatalogPresenterImpl(CatalogView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     public void loadLessonCatalog(final int lessonId, String oauth_token) {
        // The key is the lesson id in front of a fixed API path, so lesson 42 gives
        // "42index.php?app=api&mod=Video&act=getCourseVideo"; the token is left out of the key.
        final String cacheKey = lessonId + "index.php?app=api&mod=Video&act=getCourseVideo";
        // subscribeOn placed after observeOn still moves the request onto the io scheduler, and
        // the callbacks still arrive on the main thread.
        apiService.getLessonCatalog(lessonId, oauth_token)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<LessonCatalogEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(LessonCatalogEntity lessonCatalogEntity) {
                        if (lessonCatalogEntity.getCode() == 0) {
                            // The lifetime argument 86400 goes to CacheManager; replies with a
                            // non-zero code are shown but not cached.
                            CacheManager.getInstance().put(cacheKey, lessonCatalogEntity, 86400);
                        }
                        view.showLessonCatalog(lessonCatalogEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading4();
                    }
                });
    }
}
