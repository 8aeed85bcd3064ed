/*
 * Sets LocalMovieFragment's two presenter fields; each method writes only its own field, so they
 * may run in either order.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.QaPresenter;

public final class LocalMovieFragmentMembersInjector {
  public static void injectLocalMovieSource(LocalMovieFragment instance,
      LocalVideoPresenterImpl localVideoPresenter) {
    instance.localVideoPresenter = localVideoPresenter;
  }

  public static void injectLocalMovieFilter(LocalMovieFragment instance,
      QaPresenter parsePresenter) {
    // The QaPresenter goes into the field named parsePresenter.
    instance.parsePresenter = parsePresenter;
  }
}
