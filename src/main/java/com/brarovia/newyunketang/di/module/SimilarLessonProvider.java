/*
 * Supplies a RecordLessonView through the Factory interface: get passes the stored FragmentModule
 * to the static provide method, which returns getFragment after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecordLessonView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimilarLessonProvider implements Factory<RecordLessonView> {
  @Override
  public RecordLessonView get() {
    return provideRecordLessonView(module);
  }

  private final FragmentModule module;

  public SimilarLessonProvider(FragmentModule module) {
    this.module = module;
  }

  public static RecordLessonView provideRecordLessonView(FragmentModule instance) {
    // getFragment runs on every get; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
