/*
 * Declares the entry point for injecting a VideoPlayActivity's presenter dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;

public interface VideoPlayActivityInjector {
    void inject(VideoPlayActivity activity);
}
