/*
 * Loads lesson categories for a given category id through ApiService and passes the result to a
 * LessonCategoryView. The request runs on the IO scheduler and its results come back on the
 * Android main thread, so the view's show and hide calls run on the UI thread. On success the view
 * gets showLessonCategories and then hideLessonCategoryLoading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.network.ApiService;

public class CategoryPresenterImpl implements ProfileContract {

    private LessonCategoryView view;
    private ApiService repository;

    public CategoryPresenterImpl(LessonCategoryView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadCategory(long categoryId) {
        // Only categoryId varies between calls; the first argument is always 1.
        repository.getLessonCategory(1, categoryId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LessonCategoryEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(LessonCategoryEntity entity) {
                        view.showLessonCategories(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is first told that loading finished. The static
                        // NetworkModule flag then switches later requests to the backup host, and
                        // nothing here sets it back.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLessonCategoryLoading();
                    }
                });
    }
}
