package com.brarovia.newyunketang.presenter;

/**
 * 班级课程Contract层
 *
 */

public interface ClassLessonsContract {
}
