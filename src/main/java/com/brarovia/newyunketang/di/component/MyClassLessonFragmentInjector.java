/*
 * Declares the one method that injects members into a MyClassLessonFragment.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;

public interface MyClassLessonFragmentInjector {
    void inject(MyClassLessonFragment fragment);
}
