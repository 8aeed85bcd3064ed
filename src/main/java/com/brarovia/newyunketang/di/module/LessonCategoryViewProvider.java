/*
 * Supplies a LessonCategoryView through the Factory interface: get hands the stored
 * ActivityModule5 to the static provide method, which reads getActivity5 and rejects a null
 * result.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonCategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonCategoryViewProvider implements Factory<LessonCategoryView> {
  @Override
  public LessonCategoryView get() {
    return provideLessonCategoryView(module);
  }

  private final ActivityModule5 module;

  public LessonCategoryViewProvider(ActivityModule5 module) {
    this.module = module;
  }

  public static LessonCategoryView provideLessonCategoryView(ActivityModule5 instance) {
    // checkNotNull throws NullPointerException with this message if getActivity5 returns null, and
    // a null module fails even earlier, at the getActivity5 call itself.
    return Preconditions.checkNotNull(instance.getActivity5(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
