/*
 * Holds the SearchLessonView given at construction and returns it unchanged from getSearch. Null
 * is accepted.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SearchLessonView;

public class SearchModule {
    private SearchLessonView search;
    public SearchModule(SearchLessonView search) {
        this.search = search;
    }

    public SearchLessonView getSearch() {
        return search;
    }
}
