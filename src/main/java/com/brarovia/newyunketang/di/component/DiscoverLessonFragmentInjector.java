/*
 * Contract for injecting dependencies into a DiscoverLessonFragment.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;

public interface DiscoverLessonFragmentInjector {
  void inject(DiscoverLessonFragment fragment);
}
