package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that VipPresenterImpl implements; it declares no methods.
 */
public interface VipPresenter {
}
