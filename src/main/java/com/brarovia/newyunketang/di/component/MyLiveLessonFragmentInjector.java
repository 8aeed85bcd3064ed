/*
 * Declares the one method that injects members into a MyLiveLessonFragment.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;

public interface MyLiveLessonFragmentInjector {
    void inject(MyLiveLessonFragment fragment);
}
