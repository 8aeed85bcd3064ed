/*
 * Declares injection entry points for two screens, BindPhoneActivity and LaunchBindPhoneFragment,
 * overloaded on the argument type.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchBindPhoneFragment;

public interface BindPhoneComponent {
    void inject(BindPhoneActivity activity);
    void inject(LaunchBindPhoneFragment fragment);
}
