/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.brarovia.newyunketang.presenter;

public interface ProfileContract {
}
