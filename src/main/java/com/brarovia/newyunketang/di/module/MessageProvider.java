/*
 * Supplies a MessageView through the Factory interface: get passes the stored MessageModule to the
 * static provide method, which null-checks getMessage.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.MessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageProvider implements Factory<MessageView> {
  @Override
  public MessageView get() {
    return provideMessageView(module);
  }

  private final MessageModule module;

  public MessageProvider(MessageModule module) {
    this.module = module;
  }

  public static MessageView provideMessageView(MessageModule instance) {
    // MessageModule keeps its constructor value, so every get returns the same view, or throws
    // NullPointerException every time if it was null.
    return Preconditions.checkNotNull(instance.getMessage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
