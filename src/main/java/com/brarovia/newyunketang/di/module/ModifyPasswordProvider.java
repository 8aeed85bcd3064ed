/*
 * Supplies a PasswordChangeView through the Factory interface: get hands the stored
 * ModifyPasswordModule to the static provide method, which returns getModifyPassword after a null
 * check.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.PasswordChangeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswordProvider implements Factory<PasswordChangeView> {
  @Override
  public PasswordChangeView get() {
    return providePasswordChangeView(module);
  }

  private final ModifyPasswordModule module;

  public ModifyPasswordProvider(ModifyPasswordModule module) {
    this.module = module;
  }

  public static PasswordChangeView providePasswordChangeView(ModifyPasswordModule instance) {
    // Because the module never reassigns its field, repeated get calls return one instance; a null
    // module or view throws NullPointerException.
    return Preconditions.checkNotNull(instance.getModifyPassword(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
