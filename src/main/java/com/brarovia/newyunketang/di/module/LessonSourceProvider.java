/*
 * Factory for the RecordLessonView2 kept by a LessonSourceModule. get delegates to
 * provideLessonSource, which returns the module's unchanging reference on every call or throws
 * NullPointerException when the module was constructed with null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecordLessonView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonSourceProvider implements Factory<RecordLessonView2> {
  @Override
  public RecordLessonView2 get() {
    return provideLessonSource(module);
  }

  private final LessonSourceModule module;

  public LessonSourceProvider(LessonSourceModule module) {
    this.module = module;
  }

  public static RecordLessonView2 provideLessonSource(LessonSourceModule instance) {
    return Preconditions.checkNotNull(instance.getLessonSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
