/*
 * Dagger factory for the BannerView2 that a LessonModule returns from getLesson; get forwards to
 * the static provideBannerView each time.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BannerView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerViewProvider implements Factory<BannerView2> {
  @Override
  public BannerView2 get() {
    return provideBannerView(module);
  }

  private final LessonModule module;

  public BannerViewProvider(LessonModule module) {
    this.module = module;
  }

  public static BannerView2 provideBannerView(LessonModule instance) {
    // Throws NullPointerException with this message when getLesson yields null, so no null banner
    // view is injected.
    return Preconditions.checkNotNull(instance.getLesson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
