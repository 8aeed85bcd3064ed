package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that WatermarkPresenterImpl implements; it declares no methods.
 */
public interface WatermarkPresenter {
}
