/*
 * Assigns a category presenter to a SearchRecordLessonActivity's presenter field; the field is
 * written directly, so it must be visible from this package.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;

public final class SearchRecordLessonMembersInjector {
    
    public static void injectSearchAllPresenter(SearchRecordLessonActivity instance, CategoryPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
