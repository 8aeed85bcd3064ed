package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that CatalogPresenterImpl implements; it declares no methods.
 */
public interface CatalogPresenter {
}
