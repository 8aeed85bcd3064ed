/*
 * Empty interface that PasswordChangePresenter implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface PasswordChangeContract {
}
