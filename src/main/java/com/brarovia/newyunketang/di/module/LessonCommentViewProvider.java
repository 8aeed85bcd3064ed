/*
 * Supplies a LessonCommentView through the Factory interface: get passes the stored CommentModule2
 * to the static provide method, which returns getComment2 after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonCommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonCommentViewProvider implements Factory<LessonCommentView> {
  @Override
  public LessonCommentView get() {
    return provideLessonCommentView(module);
  }

  private final CommentModule2 module;

  public LessonCommentViewProvider(CommentModule2 module) {
    this.module = module;
  }

  public static LessonCommentView provideLessonCommentView(CommentModule2 instance) {
    // No caching: each get calls getComment2 again, so the result is whatever the module returns
    // at that moment, and null throws NullPointerException.
    return Preconditions.checkNotNull(instance.getComment2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
