/*
 * Callbacks to show school search results and to hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SchoolEntity;

public interface SchoolView {

    void showSchool(SchoolEntity schoolEntity);

    void hideLoading();
}
