/*
 * Contract for filling a MyOrderFragment's injected presenters from a component.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

public interface MyOrderFragmentInjector {
  void inject(MyOrderFragment fragment);
}
