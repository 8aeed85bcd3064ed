/*
 * Contract for injecting dependencies into a ModifyPasswordActivity.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivity;

public interface ModifyPasswordActivityInjector {
  void inject(ModifyPasswordActivity activity);
}
