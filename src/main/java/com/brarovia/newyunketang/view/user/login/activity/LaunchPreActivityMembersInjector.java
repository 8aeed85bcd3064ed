/*
 * Dagger member-injection helper that stores the given SchoolAuthPresenterImpl in a
 * LaunchPreActivity's presenter field.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;

public final class LaunchPreActivityMembersInjector {
  public static void injectAuthPresenter(LaunchPreActivity instance,
      SchoolAuthPresenterImpl authPresenter) {
    instance.presenter = authPresenter;
  }
}
