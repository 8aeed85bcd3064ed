/*
 * Supplies a ReservedView through the Factory interface: get passes the stored
 * ModifyUserNameModule to the static provide method, which null-checks getModifyUserName.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ReservedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyUserNameProvider implements Factory<ReservedView> {
  @Override
  public ReservedView get() {
    return provideReservedView(module);
  }

  private final ModifyUserNameModule module;

  public ModifyUserNameProvider(ModifyUserNameModule module) {
    this.module = module;
  }

  public static ReservedView provideReservedView(ModifyUserNameModule instance) {
    // Every get returns the view from the module's constructor; null throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.getModifyUserName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
