/*
 * Supplies a RegisterView through the Factory interface: get hands the stored CacheModule to the
 * static provide method, which returns getCache only if it is not null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RegisterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewProvider implements Factory<RegisterView> {
  @Override
  public RegisterView get() {
    return provideRegisterView(module);
  }

  private final CacheModule module;

  public RegisterViewProvider(CacheModule module) {
    this.module = module;
  }

  public static RegisterView provideRegisterView(CacheModule instance) {
    // Nothing is cached, so each get calls getCache again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
