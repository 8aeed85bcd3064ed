/*
 * Supplies a LessonDetailView through the Factory interface by reading getOrderPresenter from the
 * OrderPresenterModule given at construction, after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailViewProvider implements Factory<LessonDetailView> {
  @Override
  public LessonDetailView get() {
    return provideLessonDetailView(module);
  }

  private final OrderPresenterModule module;

  public LessonDetailViewProvider(OrderPresenterModule module) {
    this.module = module;
  }

  public static LessonDetailView provideLessonDetailView(OrderPresenterModule instance) {
    // OrderPresenterModule sets its field only in its constructor, so every get returns that same
    // instance, or throws NullPointerException on every call if it was null.
    return Preconditions.checkNotNull(instance.getOrderPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
