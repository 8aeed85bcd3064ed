/*
 * Dagger factory for the AllLessonsView that a LessonInfoModule returns from getLessonInfo,
 * fetched anew on every get call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.AllLessonsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllLessonsViewProvider implements Factory<AllLessonsView> {
  @Override
  public AllLessonsView get() {
    return provideAllLessonsView(module);
  }

  private final LessonInfoModule module;

  public AllLessonsViewProvider(LessonInfoModule module) {
    this.module = module;
  }

  public static AllLessonsView provideAllLessonsView(LessonInfoModule instance) {
    // A null from getLessonInfo raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.getLessonInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
