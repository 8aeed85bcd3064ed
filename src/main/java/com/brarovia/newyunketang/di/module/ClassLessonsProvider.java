/*
 * Dagger factory for the ClassLessonsView that a LessonModule3 returns from getLesson3, requested
 * again on each get call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ClassLessonsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassLessonsProvider implements Factory<ClassLessonsView> {
  @Override
  public ClassLessonsView get() {
    return provideClassLessonsView(module);
  }

  private final LessonModule3 module;

  public ClassLessonsProvider(LessonModule3 module) {
    this.module = module;
  }

  public static ClassLessonsView provideClassLessonsView(LessonModule3 instance) {
    // A null from getLesson3 becomes a NullPointerException carrying this message; otherwise the
    // view is returned unchanged.
    return Preconditions.checkNotNull(instance.getLesson3(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
