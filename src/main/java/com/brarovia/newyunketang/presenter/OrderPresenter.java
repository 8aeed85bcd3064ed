package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that OrderPresenterImpl implements; it declares no methods.
 */
public interface OrderPresenter {
}
