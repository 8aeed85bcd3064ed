/*
 * Empty interface that SimpleStatusPresenter implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface SimpleStatusContract {
}
