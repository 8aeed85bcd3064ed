/*
 * Declares the single method that fills a LessonDetailListFragment's injected members.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

public interface LessonDetailListFragmentInjector {
  void inject(LessonDetailListFragment fragment);
}
