/*
 * Assigns a given OrderPresenterImpl to the presenter field of an OrderManagerActivity, with no
 * checks.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.OrderPresenterImpl;

public final class OrderManagerActivityMembersInjector {
  public static void injectPresenter(OrderManagerActivity instance,
      OrderPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
