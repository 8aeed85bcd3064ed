/*
 * Supplies a MyLessonsFilterView through the Factory interface: get passes the stored VipModule to
 * the static provide method, which returns getVip after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.MyLessonsFilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLessonsProvider implements Factory<MyLessonsFilterView> {
  @Override
  public MyLessonsFilterView get() {
    return provideMyLessonsFilterView(module);
  }

  private final VipModule module;

  public MyLessonsProvider(VipModule module) {
    this.module = module;
  }

  public static MyLessonsFilterView provideMyLessonsFilterView(VipModule instance) {
    // VipModule fixes its field at construction, so all get calls return one instance; a null view
    // throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getVip(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
