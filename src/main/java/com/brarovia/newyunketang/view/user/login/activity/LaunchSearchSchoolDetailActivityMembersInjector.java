/*
 * Dagger member-injection helper that writes the injected SchoolPresenterImpl into
 * LaunchSearchSchoolDetailActivity's package-visible searchPresenter field.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import com.brarovia.newyunketang.presenter.SchoolPresenterImpl;

public final class LaunchSearchSchoolDetailActivityMembersInjector {
  public static void injectSearchPresenter(LaunchSearchSchoolDetailActivity instance,
      SchoolPresenterImpl searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
