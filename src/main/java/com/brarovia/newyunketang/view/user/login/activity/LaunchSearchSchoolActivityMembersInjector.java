/*
 * Dagger member-injection helpers for LaunchSearchSchoolActivity. Each static method writes one
 * injected presenter into the matching package-visible field, so those fields must stay
 * non-private.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolPresenterImpl;

public final class LaunchSearchSchoolActivityMembersInjector {
  public static void injectAuthPresenter(LaunchSearchSchoolActivity instance,
      SchoolAuthPresenterImpl authPresenter) {
    instance.authPresenter = authPresenter;
  }

  public static void injectSearchPresenter(LaunchSearchSchoolActivity instance,
      SchoolPresenterImpl searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
