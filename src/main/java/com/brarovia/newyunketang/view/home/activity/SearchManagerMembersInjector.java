/*
 * Assigns the search lesson presenter to a SearchManagerActivity's presenter field, overwriting
 * any earlier value without checks.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.SearchLessonPresenterImpl;

public final class SearchManagerMembersInjector {
    
    public static void injectSearchManagerPresenter(SearchManagerActivity instance, SearchLessonPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
