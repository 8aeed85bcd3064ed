package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.PasswordChangePresenter;

import dagger.MembersInjector;

/**
 * Assigns the password presenter directly, so the field must stay non-private.
 */
public final class ModifyPasswordActivityMembersInjector implements MembersInjector<ModifyPasswordActivity> {
  public static void injectPresenter(ModifyPasswordActivity instance,
      PasswordChangePresenter presenter) {
    instance.presenter = presenter;
  }
}
