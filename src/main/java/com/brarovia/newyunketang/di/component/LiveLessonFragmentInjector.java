/*
 * Declares the single method that fills a LiveLessonFragment's injected presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;

public interface LiveLessonFragmentInjector {
  void inject(LiveLessonFragment fragment);
}
