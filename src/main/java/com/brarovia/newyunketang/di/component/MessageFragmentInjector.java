/*
 * Contract for injecting dependencies into a MessageFragment.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;

public interface MessageFragmentInjector {
  void inject(MessageFragment fragment);
}
