/*
 * Declares the single method that fills a ClassLessonFragment's injected members.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;

public interface ClassLessonFragmentInjector {
  void inject(ClassLessonFragment fragment);
}
