/*
 * Single injection entry point that hands a LessonDetailCommentFragment its presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;

public interface LessonDetailCommentComponent {
    void injectFragment(LessonDetailCommentFragment fragment);
}
