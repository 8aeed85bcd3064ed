/*
 * Empty interface that SmsCodePresenter implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface SmsCodeContract {
}
