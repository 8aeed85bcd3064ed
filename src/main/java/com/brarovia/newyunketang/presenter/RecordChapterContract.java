/*
 * Empty interface that RecordChapterPresenter implements; it declares no methods.
 */
package com.brarovia.newyunketang.presenter;

public interface RecordChapterContract {
}
