/*
 * Sets a LivesFragment's presenter field to the given LivePresenter, replacing any earlier value.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.LivePresenter;

public final class LivesFragmentMembersInjector {
  public static void injectField(LivesFragment instance, LivePresenter presenter) {
    instance.presenter = presenter;
  }
}
