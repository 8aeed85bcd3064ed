/*
 * Declares the injection entry point for a LaunchRegisterFragment; the component implementation
 * supplies its presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragment;

public interface LaunchRegisterFragmentComponent {
    void inject(LaunchRegisterFragment fragment);
}
