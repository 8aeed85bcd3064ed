/*
 * Supplies a LiveVideosView through the Factory interface: get passes the stored LiveProgramModule
 * to the static provide method, which returns getLiveProgram after a null check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LiveVideosView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveProgramTableProvider implements Factory<LiveVideosView> {
  @Override
  public LiveVideosView get() {
    return provideLiveVideosView(module);
  }

  private final LiveProgramModule module;

  public LiveProgramTableProvider(LiveProgramModule module) {
    this.module = module;
  }

  public static LiveVideosView provideLiveVideosView(LiveProgramModule instance) {
    // LiveProgramModule keeps one view from its constructor, so all get calls share it; null
    // throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getLiveProgram(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
