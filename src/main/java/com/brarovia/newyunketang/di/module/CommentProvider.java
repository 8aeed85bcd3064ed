/*
 * Factory that supplies the SchoolAuthView2 held by a CommentModule. get delegates to
 * provideComment, which returns the module's fixed reference every time or throws
 * NullPointerException when the module holds null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SchoolAuthView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentProvider implements Factory<SchoolAuthView2> {
  @Override
  public SchoolAuthView2 get() {
    return provideComment(module);
  }

  private final CommentModule module;

  public CommentProvider(CommentModule module) {
    this.module = module;
  }

  public static SchoolAuthView2 provideComment(CommentModule instance) {
    return Preconditions.checkNotNull(instance.getComment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
