package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;

/**
 * Callbacks for the catalog reply and for ending its loading state.
 */
public interface CatalogView {
    void showLessonCatalog(LessonCatalogEntity lessonCatalogEntity);

    void hideLoading4();
}
