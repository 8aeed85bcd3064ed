/*
 * Assigns a given BaseDataPresenter to the presenter field of a ModifyUserNameActivity, with no
 * checks.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.BaseDataPresenter;

public final class ModifyUserNameActivityMembersInjector {
  public static void injectPresenter(ModifyUserNameActivity instance,
      BaseDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
