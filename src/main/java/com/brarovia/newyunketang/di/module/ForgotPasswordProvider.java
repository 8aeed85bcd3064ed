/*
 * Dagger factory for the BaseResultView2 held by a ForgotPasswordModule; get forwards to the
 * static provideBaseResultView on each call, and callers may also use that method directly.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.BaseResultView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordProvider implements Factory<BaseResultView2> {
  @Override
  public BaseResultView2 get() {
    return provideBaseResultView(module);
  }

  private final ForgotPasswordModule module;

  public ForgotPasswordProvider(ForgotPasswordModule module) {
    this.module = module;
  }

  public static BaseResultView2 provideBaseResultView(ForgotPasswordModule instance) {
    // Throws NullPointerException with this message when the module was built with null, so no
    // null view is injected.
    return Preconditions.checkNotNull(instance.getForgotPassword(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
