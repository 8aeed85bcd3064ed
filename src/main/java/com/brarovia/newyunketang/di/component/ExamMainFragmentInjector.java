/*
 * Declares the one method that injects members into an ExamMainFragment.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;

public interface ExamMainFragmentInjector {
    void inject(ExamMainFragment fragment);
}
