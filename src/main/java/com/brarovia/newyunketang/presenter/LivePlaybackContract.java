/*
 * Empty interface that LivePlaybackPresenter implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface LivePlaybackContract {
}
