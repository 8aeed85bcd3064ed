/*
 * Declares one injection entry point, for a CouponFragment's dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;

public interface CouponMembersInjector {
  void inject(CouponFragment fragment);
}
