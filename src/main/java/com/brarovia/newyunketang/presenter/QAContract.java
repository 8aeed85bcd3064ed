package com.brarovia.newyunketang.presenter;

/**
 * QA
 */
public interface QAContract {
}
