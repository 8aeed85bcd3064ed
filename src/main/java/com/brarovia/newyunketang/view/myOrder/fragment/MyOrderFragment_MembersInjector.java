/*
 * Assigns the two presenters into MyOrderFragment's package-visible fields, one method per field.
 * Both must be set before initViews sends the first order request.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import com.brarovia.newyunketang.presenter.LessonDetailPresenter2;
import com.brarovia.newyunketang.presenter.OrderStatusPresenterImpl;

public final class MyOrderFragment_MembersInjector {

    public static void injectPresenter(MyOrderFragment instance, OrderStatusPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectCancelPresenter(MyOrderFragment instance, LessonDetailPresenter2 cancelPresenter) {
        instance.cancelPresenter = cancelPresenter;
    }
}
