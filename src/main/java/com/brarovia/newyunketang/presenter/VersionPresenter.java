package com.brarovia.newyunketang.presenter;

/**
 * Empty interface that declares no methods.
 */
public interface VersionPresenter {
}
