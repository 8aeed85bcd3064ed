/*
 * Factory for the CouponView kept by a RecordSourceModule. get delegates to provideRecordSource,
 * which returns the same module reference on each call or throws NullPointerException when it is
 * null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CouponView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordSourceProvider implements Factory<CouponView> {
  @Override
  public CouponView get() {
    return provideRecordSource(module);
  }

  private final RecordSourceModule module;

  public RecordSourceProvider(RecordSourceModule module) {
    this.module = module;
  }

  public static CouponView provideRecordSource(RecordSourceModule instance) {
    return Preconditions.checkNotNull(instance.getRecordSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
