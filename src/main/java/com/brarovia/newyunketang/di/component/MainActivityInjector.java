/*
 * Declares the single entry point for injecting a MainActivity's dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
