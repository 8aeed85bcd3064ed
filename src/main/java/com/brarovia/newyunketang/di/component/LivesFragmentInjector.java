/*
 * Declares the deprecated entry point for injecting a LivesFragment's dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;

@Deprecated
public interface LivesFragmentInjector {
    void inject(LivesFragment fragment);
}
