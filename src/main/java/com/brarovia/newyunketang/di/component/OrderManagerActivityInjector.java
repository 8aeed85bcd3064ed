/*
 * Contract for filling an OrderManagerActivity's injected members from a component.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;

public interface OrderManagerActivityInjector {
  void inject(OrderManagerActivity activity);
}
