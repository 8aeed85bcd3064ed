/*
 * Supplies a ReplayUrlView through the Factory interface: get hands the stored LiveProgramModule2
 * to the static provide method, which null-checks getLiveProgram2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ReplayUrlView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveProgramProvider implements Factory<ReplayUrlView> {
  @Override
  public ReplayUrlView get() {
    return provideReplayUrlView(module);
  }

  private final LiveProgramModule2 module;

  public LiveProgramProvider(LiveProgramModule2 module) {
    this.module = module;
  }

  public static ReplayUrlView provideReplayUrlView(LiveProgramModule2 instance) {
    // The module never reassigns its field, so every get returns the constructor's view; if that
    // view was null, every call throws NullPointerException.
    return Preconditions.checkNotNull(instance.getLiveProgram2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
