/*
 * Declares the injection entry point that fills a SearchAllActivity's dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;

public interface SearchAllActivityComponent {
    void inject(SearchAllActivity activity);
}
