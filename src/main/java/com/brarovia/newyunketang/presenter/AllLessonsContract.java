package com.brarovia.newyunketang.presenter;

/**
 * 全部录播课Contract层
 *
 */

public interface AllLessonsContract {
}
