/*
 * Stores the given ExamPresenterImpl in the fragment's presenter field with no check or other
 * logic.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.ExamPresenterImpl;

public final class ExamMainFragment_MembersInjector {
  public static void injectPresenter(ExamMainFragment instance, ExamPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
