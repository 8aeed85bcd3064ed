/*
 * Factory for the SimpleStatusView held by a UserModule. get delegates to provideUser, which
 * returns the module's unchanging reference on every call or throws NullPointerException when it
 * is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.SimpleStatusView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProvider implements Factory<SimpleStatusView> {
  @Override
  public SimpleStatusView get() {
    return provideUser(module);
  }

  private final UserModule module;

  public UserProvider(UserModule module) {
    this.module = module;
  }

  public static SimpleStatusView provideUser(UserModule instance) {
    return Preconditions.checkNotNull(instance.getUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
