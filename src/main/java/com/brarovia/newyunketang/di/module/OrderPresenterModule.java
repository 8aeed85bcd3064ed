/*
 * Holds a LessonDetailView that is fixed at construction and exposed through getOrderPresenter,
 * which LessonDetailViewProvider reads and null-checks.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonDetailView;

public class OrderPresenterModule {
    private LessonDetailView orderPresenter;
    public OrderPresenterModule(LessonDetailView orderPresenter) {
        this.orderPresenter = orderPresenter;
    }

    public LessonDetailView getOrderPresenter() {
        return orderPresenter;
    }
}
