/*
 * Factory for the LiveIntroView held by a PaperSourceModule. get delegates to providePaperSource,
 * which returns the module's unchanging reference on every call or throws NullPointerException
 * when that reference is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveIntroView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaperSourceProvider implements Factory<LiveIntroView> {
  @Override
  public LiveIntroView get() {
    return providePaperSource(module);
  }

  private final PaperSourceModule module;

  public PaperSourceProvider(PaperSourceModule module) {
    this.module = module;
  }

  public static LiveIntroView providePaperSource(PaperSourceModule instance) {
    return Preconditions.checkNotNull(instance.getPaperSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
