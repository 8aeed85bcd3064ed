/*
 * Holds a HomeRecommendView for HomeRecommendViewProvider, which throws if it is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.HomeRecommendView;

public class HomeModule2 {
    private HomeRecommendView home2;
    public HomeModule2(HomeRecommendView home2) {
        this.home2 = home2;
    }

    public HomeRecommendView getHome2() {
        return home2;
    }
}
