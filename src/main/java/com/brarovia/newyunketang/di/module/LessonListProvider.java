/*
 * Supplies a ClassCategoryView through the Factory interface: get passes the stored
 * ClassLessonModule to provideLessonList, which returns getClassLesson after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ClassCategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonListProvider implements Factory<ClassCategoryView> {
  @Override
  public ClassCategoryView get() {
    return provideLessonList(module);
  }

  private final ClassLessonModule module;

  public LessonListProvider(ClassLessonModule module) {
    this.module = module;
  }

  public static ClassCategoryView provideLessonList(ClassLessonModule instance) {
    // getClassLesson runs again on every get, and a null result throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.getClassLesson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
