package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.OrderPresenterImpl;

import dagger.MembersInjector;

/**
 * Assigns the order presenter directly, so the field must stay non-private.
 */
public final class OrderManagerActivityMembersInjector implements MembersInjector<OrderManagerActivity> {
  public static void injectPresenter(OrderManagerActivity instance,
      OrderPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
