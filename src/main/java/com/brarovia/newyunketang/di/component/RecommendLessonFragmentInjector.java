/*
 * Contract for filling a RecommendLessonFragment's injected members from a component.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;

public interface RecommendLessonFragmentInjector {
  void inject(RecommendLessonFragment fragment);

}
