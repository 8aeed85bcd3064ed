/*
 * Dagger factory that returns the ExamView held by an ExamPresenterModule, asking the module on
 * every get call.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ExamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamPresenterProvider implements Factory<ExamView> {
  @Override
  public ExamView get() {
    return provideExamView(module);
  }

  private final ExamPresenterModule module;

  public ExamPresenterProvider(ExamPresenterModule module) {
    this.module = module;
  }

  public static ExamView provideExamView(ExamPresenterModule instance) {
    // Throws NullPointerException with this message when getExamPresenter returns null.
    return Preconditions.checkNotNull(instance.getExamPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
