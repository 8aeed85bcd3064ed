/*
 * Supplies a VipExplainView through the Factory interface: get hands the stored VipExplainModule
 * to the static provide method, which null-checks getVipExplain.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.VipExplainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipExplainProvider implements Factory<VipExplainView> {
  @Override
  public VipExplainView get() {
    return provideVipExplainView(module);
  }

  private final VipExplainModule module;

  public VipExplainProvider(VipExplainModule module) {
    this.module = module;
  }

  public static VipExplainView provideVipExplainView(VipExplainModule instance) {
    // VipExplainModule keeps one view from construction, so repeated get calls return it; null
    // throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getVipExplain(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
