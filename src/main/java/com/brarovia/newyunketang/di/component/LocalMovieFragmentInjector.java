/*
 * Declares how a LocalMovieFragment receives its injected presenter dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;

public interface LocalMovieFragmentInjector {
    void inject(LocalMovieFragment fragment);
}
