package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;

/**
 * Callbacks for the about-school reply and for ending its loading state.
 */
public interface AboutSchoolView {
    void showAboutSchool(AboutSchoolEntity aboutSchoolEntity);

    void hideLoading();
}
