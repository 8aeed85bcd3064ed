/*
 * Supplies a LessonCommentView2 through the Factory interface: get passes the stored
 * ActivityModule2 to the static provide method, which returns getActivity2 only if it is not null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonCommentView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonCommentProvider implements Factory<LessonCommentView2> {
  @Override
  public LessonCommentView2 get() {
    return provideLessonCommentView(module);
  }

  private final ActivityModule2 module;

  public LessonCommentProvider(ActivityModule2 module) {
    this.module = module;
  }

  public static LessonCommentView2 provideLessonCommentView(ActivityModule2 instance) {
    // The static form lets callers that already hold an ActivityModule2 get the view without
    // building this factory; a null view throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getActivity2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
