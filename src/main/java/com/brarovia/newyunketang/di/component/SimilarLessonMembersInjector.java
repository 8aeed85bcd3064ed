/*
 * Declares the single entry point that fills a SimilarLessonFragment's presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;

public interface SimilarLessonMembersInjector {
  void inject(SimilarLessonFragment fragment);
}
