/*
 * Empty interface with no members; UpdateInfoPresenterImpl implements it.
 */
package com.brarovia.newyunketang.presenter;

public interface UpdateInfoPresenter {
}
