package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that DistributePresenterImpl implements; it declares no methods.
 */
public interface DistributePresenter {
}
