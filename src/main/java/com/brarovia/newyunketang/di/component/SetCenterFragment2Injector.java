/*
 * Declares the single method that fills a SetCenterFragment2's injected presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;

public interface SetCenterFragment2Injector {
  void inject(SetCenterFragment2 fragment);
}
