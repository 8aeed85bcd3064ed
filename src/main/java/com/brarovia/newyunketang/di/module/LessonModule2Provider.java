/*
 * Supplies a RecommendLiveView through the Factory interface: get hands the stored LessonModule2
 * to the static provide method, which null-checks getLesson2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecommendLiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule2Provider implements Factory<RecommendLiveView> {
  @Override
  public RecommendLiveView get() {
    return provideRecommendLiveView(module);
  }

  private final LessonModule2 module;

  public LessonModule2Provider(LessonModule2 module) {
    this.module = module;
  }

  public static RecommendLiveView provideRecommendLiveView(LessonModule2 instance) {
    // LessonModule2 never reassigns its field, so each get yields the constructor's view, or
    // throws NullPointerException every time if that view was null.
    return Preconditions.checkNotNull(instance.getLesson2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
