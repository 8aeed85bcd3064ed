package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;

/**
 * Implemented by DaggerLaunchSearchSchoolComponent, which fills both presenters of the activity.
 */
public interface LaunchSearchSchoolComponent {
    void inject(LaunchSearchSchoolActivity activity);
}
