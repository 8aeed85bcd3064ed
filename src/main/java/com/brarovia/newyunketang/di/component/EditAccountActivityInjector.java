/*
 * Declares the one method that injects members into an EditAccountActivity.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;

public interface EditAccountActivityInjector {
  void inject(EditAccountActivity activity);
}
