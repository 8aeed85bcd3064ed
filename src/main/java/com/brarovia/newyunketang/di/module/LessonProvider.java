/*
 * Supplies a LessonDetailIntroView through the Factory interface: get passes the stored
 * LessonModule4 to the static provide method, which returns getLesson4 after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonDetailIntroView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonProvider implements Factory<LessonDetailIntroView> {
  @Override
  public LessonDetailIntroView get() {
    return provideLessonDetailIntroView(module);
  }

  private final LessonModule4 module;

  public LessonProvider(LessonModule4 module) {
    this.module = module;
  }

  public static LessonDetailIntroView provideLessonDetailIntroView(LessonModule4 instance) {
    // Because LessonModule4 keeps the value from its constructor, every get returns that same
    // instance; a null value throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getLesson4(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
