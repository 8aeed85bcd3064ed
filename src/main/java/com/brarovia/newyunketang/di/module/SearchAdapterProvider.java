/*
 * Supplies a SchoolView through the Factory interface: get passes the stored ExamSourceModule to
 * the static provide method, which null-checks getExamSource.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SchoolView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAdapterProvider implements Factory<SchoolView> {
  @Override
  public SchoolView get() {
    return provideSchoolView(module);
  }

  private final ExamSourceModule module;

  public SearchAdapterProvider(ExamSourceModule module) {
    this.module = module;
  }

  public static SchoolView provideSchoolView(ExamSourceModule instance) {
    // getExamSource is called on every get; a null result throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.getExamSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
