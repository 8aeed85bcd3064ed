package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SearchLessonEntity;

/**
 * Callbacks for search results and for ending their loading state.
 */
public interface SearchLessonView {
    void showSearchLessons(SearchLessonEntity searchLessonEntity);

    void hideLoading();
}
