/*
 * Static setters that fill the four presenter fields of LaunchLoginFragment by writing them
 * directly, which works because the fields are package-private in the same package. The value that
 * reaches each field depends on the method body, not on the method name, and the parameter types
 * must stay assignable to the field types in LaunchLoginFragment.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.LoginPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;

/**
 * Each method writes the field named in its body, whatever the method is called.
 */
public final class LaunchLoginFragment_MembersInjector {

  /**
   * Stores a SchoolAuthPresenterImpl in aboutSchoolPresenter.
   */
  public static void injectLoginPresenter(LaunchLoginFragment instance, SchoolAuthPresenterImpl aboutSchoolPresenter2) {
    instance.aboutSchoolPresenter = aboutSchoolPresenter2;
  }

  /**
   * Stores an AboutSchoolPresenterImpl in schoolAuthPresenter.
   */
  public static void injectSchoolPresenter(LaunchLoginFragment instance, AboutSchoolPresenterImpl schoolAuthPresenter2) {
    instance.schoolAuthPresenter = schoolAuthPresenter2;
  }

  /**
   * Stores a VipPresenterImpl in oauthPresenter.
   */
  public static void injectTokenHelper(LaunchLoginFragment instance, VipPresenterImpl oauthPresenter2) {
    instance.oauthPresenter = oauthPresenter2;
  }

  /**
   * The only method whose name, parameter type and field agree: loginPresenter receives a
   * LoginPresenterImpl.
   */
  public static void injectLoginHelper(LaunchLoginFragment instance, LoginPresenterImpl loginPresenter2) {
    instance.loginPresenter = loginPresenter2;
  }
}
