/*
 * Contract for injecting dependencies into a ModifyUserNameActivity.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivity;

public interface ModifyUserNameActivityInjector {
  void inject(ModifyUserNameActivity activity);
}
