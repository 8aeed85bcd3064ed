/*
 * Supplies a CollectView through the Factory interface: get hands the stored StudyRecordModule to
 * the static provide method, which null-checks getStudyRecord.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CollectView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudyRecordProvider implements Factory<CollectView> {
  @Override
  public CollectView get() {
    return provideCollectView(module);
  }

  private final StudyRecordModule module;

  public StudyRecordProvider(StudyRecordModule module) {
    this.module = module;
  }

  public static CollectView provideCollectView(StudyRecordModule instance) {
    // The module never reassigns its field, so each get returns the constructor's view, or throws
    // NullPointerException if that view was null.
    return Preconditions.checkNotNull(instance.getStudyRecord(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
