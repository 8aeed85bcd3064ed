/*
 * Assigns a given PasswordChangePresenter to the presenter field of a ModifyPasswordActivity, with
 * no checks.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.PasswordChangePresenter;

public final class ModifyPasswordActivityMembersInjector {
  public static void injectPresenter(ModifyPasswordActivity instance,
      PasswordChangePresenter presenter) {
    instance.presenter = presenter;
  }
}
