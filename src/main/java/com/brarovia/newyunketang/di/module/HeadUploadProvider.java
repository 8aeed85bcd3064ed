/*
 * Dagger factory for the LessonStatusView held by a HeadUploadModule, read from the module each
 * time get is called.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonStatusView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadUploadProvider implements Factory<LessonStatusView> {
  @Override
  public LessonStatusView get() {
    return provideLessonStatusView(module);
  }

  private final HeadUploadModule module;

  public HeadUploadProvider(HeadUploadModule module) {
    this.module = module;
  }

  public static LessonStatusView provideLessonStatusView(HeadUploadModule instance) {
    // Throws NullPointerException with this message when getHeadUpload returns null, rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.getHeadUpload(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
