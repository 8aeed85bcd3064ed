/*
 * Declares the entry point for injecting a VipDetailActivity's presenter dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;

public interface VipDetailActivityInjector {
    void inject(VipDetailActivity activity);
}
