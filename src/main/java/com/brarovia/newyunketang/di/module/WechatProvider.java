/*
 * Supplies a BindWechatView through the Factory interface: get hands the stored WechatModule to
 * the static provide method, which null-checks getWechat.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BindWechatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WechatProvider implements Factory<BindWechatView> {
  @Override
  public BindWechatView get() {
    return provideBindWechatView(module);
  }

  private final WechatModule module;

  public WechatProvider(WechatModule module) {
    this.module = module;
  }

  public static BindWechatView provideBindWechatView(WechatModule instance) {
    // Every get returns the view from WechatModule's constructor; null throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.getWechat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
