/*
 * Callbacks for showing a LessonCategoryEntity and hiding the matching category loading indicator.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

public interface LessonCategoryView {

    void showLessonCategories(LessonCategoryEntity result);

    void hideLessonCategoryLoading();

}
