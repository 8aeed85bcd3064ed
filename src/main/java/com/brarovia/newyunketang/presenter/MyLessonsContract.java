package com.brarovia.newyunketang.presenter;

/**
 * 我的课程Contract层
 *
 */

public interface MyLessonsContract {
}
