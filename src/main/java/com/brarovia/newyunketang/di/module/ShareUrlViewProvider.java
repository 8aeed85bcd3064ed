/*
 * Supplies a ShareUrlView through the Factory interface: get hands the stored DialogModule to the
 * static provide method, which returns getDialog after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ShareUrlView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareUrlViewProvider implements Factory<ShareUrlView> {
  @Override
  public ShareUrlView get() {
    return provideShareUrlView(module);
  }

  private final DialogModule module;

  public ShareUrlViewProvider(DialogModule module) {
    this.module = module;
  }

  public static ShareUrlView provideShareUrlView(DialogModule instance) {
    // No caching happens here; each get reads getDialog again, and null throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.getDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
