/*
 * Empty interface that AboutSchoolPresenterImpl implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface AboutSchoolPresenter {
}
