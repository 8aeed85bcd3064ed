/*
 * Single injection entry point for SearchManagerActivity.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;

public interface SearchManagerComponent {
    void injectActivity(SearchManagerActivity activity);

}
