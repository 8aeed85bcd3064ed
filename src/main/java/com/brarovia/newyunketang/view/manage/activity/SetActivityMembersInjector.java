/*
 * Sets the two presenter fields of a SetActivity, one static method per field. Each call only
 * overwrites its own field, so the calls can come in any order.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.VersionCheckPresenterImpl;

public final class SetActivityMembersInjector {
  public static void injectSchoolPresenter(SetActivity instance,
      SchoolAuthPresenterImpl schoolPresenter) {
    instance.schoolPresenter = schoolPresenter;
  }

  public static void injectVersionPresenter(SetActivity instance,
      VersionCheckPresenterImpl versionPresenter) {
    instance.versionPresenter = versionPresenter;
  }
}
