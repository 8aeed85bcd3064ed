/*
 * Empty interface with no members; ClassCategoryPresenterImpl implements it.
 */
package com.brarovia.newyunketang.presenter;

public interface ClassCategoryPresenter {
}
