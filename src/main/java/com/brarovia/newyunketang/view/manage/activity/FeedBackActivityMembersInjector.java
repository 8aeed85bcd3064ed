/*
 * Assigns a given FeedbackPresenterImpl to the presenter field of a FeedBackActivity, with no
 * checks.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.FeedbackPresenterImpl;

public final class FeedBackActivityMembersInjector {
  public static void injectPresenter(FeedBackActivity instance,
      FeedbackPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
