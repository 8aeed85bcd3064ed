/*
 * Factory for the MyLessonsView held by an ExamModule. get delegates to provideExam, which returns
 * the same module reference on every call or throws NullPointerException when it is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.MyLessonsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamProvider implements Factory<MyLessonsView> {
  @Override
  public MyLessonsView get() {
    return provideExam(module);
  }

  private final ExamModule module;

  public ExamProvider(ExamModule module) {
    this.module = module;
  }

  public static MyLessonsView provideExam(ExamModule instance) {
    return Preconditions.checkNotNull(instance.getExam(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
