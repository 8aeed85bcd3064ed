/*
 * Supplies a WechatBindView through the Factory interface: get passes the stored
 * WechatLoginViewModule to the static provide method, which null-checks getWechatLoginView.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.WechatBindView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WechatBindViewProvider implements Factory<WechatBindView> {
  @Override
  public WechatBindView get() {
    return provideWechatBindView(module);
  }

  private final WechatLoginViewModule module;

  public WechatBindViewProvider(WechatLoginViewModule module) {
    this.module = module;
  }

  public static WechatBindView provideWechatBindView(WechatLoginViewModule instance) {
    // The module sets its field only in its constructor, so every get returns that instance; a
    // null module or view throws NullPointerException.
    return Preconditions.checkNotNull(instance.getWechatLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
