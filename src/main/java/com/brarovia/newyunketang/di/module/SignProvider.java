/*
 * Supplies a LessonActionView through the Factory interface: get passes the stored LiveNetModule
 * to the static provide method, which null-checks getLiveNet.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonActionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignProvider implements Factory<LessonActionView> {
  @Override
  public LessonActionView get() {
    return provideLessonActionView(module);
  }

  private final LiveNetModule module;

  public SignProvider(LiveNetModule module) {
    this.module = module;
  }

  public static LessonActionView provideLessonActionView(LiveNetModule instance) {
    // LiveNetModule keeps its constructor value, so all get calls return one instance; null throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.getLiveNet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
