/*
 * Holds two static null-checked lookups: a LoginView from a FragmentModule2 and a LoginView2 from
 * a LoginViewModule. The Factory get uses only the first.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LoginView;
import com.brarovia.newyunketang.presenter.LoginView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewProvider implements Factory<LoginView> {
  @Override
  public LoginView get() {
    return provideLoginView(module);
  }

  private final FragmentModule2 module;

  public LoginViewProvider(FragmentModule2 module) {
    this.module = module;
  }

  /**
   * get resolves to this overload because the stored module is a FragmentModule2; a null
   * getFragment2 result throws NullPointerException.
   */
  public static LoginView provideLoginView(FragmentModule2 instance) {
    return Preconditions.checkNotNull(instance.getFragment2(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Java picks this overload by the LoginViewModule argument type; get never calls it.
   */
  public static LoginView2 provideLoginView(LoginViewModule instance) {
    return Preconditions.checkNotNull(instance.getLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
