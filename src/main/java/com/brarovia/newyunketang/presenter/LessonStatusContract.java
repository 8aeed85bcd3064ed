package com.brarovia.newyunketang.presenter;

/**
 * 课程状态Contract层
 *
 */

public interface LessonStatusContract {
}
