/*
 * Empty interface that AccountRegisterPresenter implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface AccountRegisterContract {
}
