/*
 * Declares the injection entry point for a LaunchWechatCreateYKTAccountFragment; its implementing
 * component supplies the fragment's presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatCreateYKTAccountFragment;

public interface LaunchWechatCreateYKTAccountFragmentComponent {
    void inject(LaunchWechatCreateYKTAccountFragment fragment);
}
