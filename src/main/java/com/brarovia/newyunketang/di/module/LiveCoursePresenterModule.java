/*
 * Implements Factory for LivePullUrlView: get passes the stored ActivityModule to the static
 * provide method, which returns getActivity only if it is not null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LivePullUrlView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveCoursePresenterModule implements Factory<LivePullUrlView> {
  @Override
  public LivePullUrlView get() {
    return provideLivePullUrlView(module);
  }

  private final ActivityModule module;

  public LiveCoursePresenterModule(ActivityModule module) {
    this.module = module;
  }

  public static LivePullUrlView provideLivePullUrlView(ActivityModule instance) {
    // Nothing is cached here, so getActivity is called on every get; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
