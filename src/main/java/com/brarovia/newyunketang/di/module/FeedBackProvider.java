/*
 * Dagger factory for the FeedbackView held by a FeedBackModule; get and the static
 * provideFeedbackView share one null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.FeedbackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackProvider implements Factory<FeedbackView> {
  @Override
  public FeedbackView get() {
    return provideFeedbackView(module);
  }

  private final FeedBackModule module;

  public FeedBackProvider(FeedBackModule module) {
    this.module = module;
  }

  public static FeedbackView provideFeedbackView(FeedBackModule instance) {
    // A null from getFeedBack throws NullPointerException with this message; a non-null view
    // passes through unchanged.
    return Preconditions.checkNotNull(instance.getFeedBack(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
