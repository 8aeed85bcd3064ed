/*
 * Callbacks for showing class categories and for clearing the loading state.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;

public interface ClassCategoryView {
    void showClassCategories(ClassCategoryEntity2 entity);

    void hideLoading10();
}
