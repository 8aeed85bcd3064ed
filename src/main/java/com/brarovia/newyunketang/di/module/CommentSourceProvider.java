/*
 * Factory for the LivePlaybackView kept by a CommentSourceModule. get delegates to
 * provideCommentSource, which returns the module's unchanging reference on every call or throws
 * NullPointerException if the module was built with null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LivePlaybackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentSourceProvider implements Factory<LivePlaybackView> {
  @Override
  public LivePlaybackView get() {
    return provideCommentSource(module);
  }

  private final CommentSourceModule module;

  public CommentSourceProvider(CommentSourceModule module) {
    this.module = module;
  }

  public static LivePlaybackView provideCommentSource(CommentSourceModule instance) {
    return Preconditions.checkNotNull(instance.getCommentSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
