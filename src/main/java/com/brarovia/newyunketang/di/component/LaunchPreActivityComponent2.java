/*
 * Declares one injection entry point that fills in a LaunchPreActivity's dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivity;

public interface LaunchPreActivityComponent2 {
    void inject(LaunchPreActivity activity);
}
