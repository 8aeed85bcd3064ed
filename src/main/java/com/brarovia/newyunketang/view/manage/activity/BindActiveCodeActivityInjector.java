/*
 * Assigns a given SchoolSubmitPresenterImpl to the presenter field of a BindActiveCodeActivity,
 * with no checks.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.SchoolSubmitPresenterImpl;

public final class BindActiveCodeActivityInjector {
  public static void injectPresenter(BindActiveCodeActivity instance,
      SchoolSubmitPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
