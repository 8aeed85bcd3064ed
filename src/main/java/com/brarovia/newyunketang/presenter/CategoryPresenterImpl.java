package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.base.config.HostConfig;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.network.ApiService;

public class CategoryPresenterImpl implements ProfileContract {

    private LessonCategoryView view;
    private ApiService repository;

    public CategoryPresenterImpl(LessonCategoryView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Requests the categories under categoryId. The first argument is always 1 here.
     */
    public void loadCategory(long categoryId) {
        repository.getLessonCategory(1, categoryId)
                .b(g.a.v.b.b())
                .a(io.reactivex.android.b.a.a())
                .a(new g.a.l_2<LessonCategoryEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b d) {

                    }

                    @Override
                    public void onNext(LessonCategoryEntity entity) {
                        view.showLessonCategories(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is first told that loading finished. The static
                        // HostConfig flag then switches later requests to the backup host, and
                        // nothing here sets it back.
                        onComplete();
                        HostConfig.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onCategoryLoadFinished();
                    }
                });
    }
}
