/*
 * Declares the single method through which BindActiveCodeActivity receives its dependencies.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;

public interface BindActiveCodeComponent {
    void inject(BindActiveCodeActivity activity);
}
