/*
 * Holds the LoginView given at construction and returns it unchanged from getFragment2.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LoginView;

public class FragmentModule2 {
    private LoginView fragment2;
    public FragmentModule2(LoginView fragment2) {
        this.fragment2 = fragment2;
    }

    public LoginView getFragment2() {
        return fragment2;
    }
}
