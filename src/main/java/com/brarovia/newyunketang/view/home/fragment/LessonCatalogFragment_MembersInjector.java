/*
 * Hands a CatalogPresenterImpl to a LessonCatalogFragment by writing it straight into the
 * fragment's package-visible presenter field.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;

public final class LessonCatalogFragment_MembersInjector {
  public static void injectPresenter(LessonCatalogFragment instance,
      CatalogPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
