/*
 * Three static setters fill the presenter fields of a SearchAllActivity. The category presenter
 * goes into categoryPresenter, the lesson intro presenter into detailPresenter, and the search
 * lesson presenter into searchPresenter. Each setter is a bare assignment with no null check, and
 * a repeat call replaces the earlier value.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.SearchLessonPresenterImpl;

public final class SearchAllMembersInjector {
    
    public static void injectSearchAllPresenter(SearchAllActivity instance, CategoryPresenterImpl presenter) {
        instance.categoryPresenter = presenter;
    }
    
    public static void injectSearchPresenter(SearchAllActivity instance, LessonDetailIntroPresenterImpl presenter) {
        instance.detailPresenter = presenter;
    }
    
    public static void injectSearchManagerPresenter(SearchAllActivity instance, SearchLessonPresenterImpl presenter) {
        instance.searchPresenter = presenter;
    }
}
