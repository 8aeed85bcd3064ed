/*
 * Declares the injection entry point for a LaunchWechatBindYKTAccountFragment, through which its
 * presenters are supplied.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatBindYKTAccountFragment;

public interface LaunchWechatBindYKTAccountFragmentComponent {
    void inject(LaunchWechatBindYKTAccountFragment fragment);
}
