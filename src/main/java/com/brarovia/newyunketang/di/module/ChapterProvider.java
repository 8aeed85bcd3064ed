/*
 * Dagger factory for the ChapterVideosView held by a ChapterModule, read from the module on each
 * get with no caching here.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ChapterVideosView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterProvider implements Factory<ChapterVideosView> {
  @Override
  public ChapterVideosView get() {
    return provideChapter(module);
  }

  private final ChapterModule module;

  public ChapterProvider(ChapterModule module) {
    this.module = module;
  }

  public static ChapterVideosView provideChapter(ChapterModule instance) {
    // Throws NullPointerException with this message when getChapter returns null.
    return Preconditions.checkNotNull(instance.getChapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
