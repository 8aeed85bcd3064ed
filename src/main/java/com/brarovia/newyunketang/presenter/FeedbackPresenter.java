/*
 * Empty interface with no members; FeedbackPresenterImpl implements it.
 */
package com.brarovia.newyunketang.presenter;

public interface FeedbackPresenter {
}
