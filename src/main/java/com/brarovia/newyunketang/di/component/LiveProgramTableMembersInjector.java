/*
 * Declares the single entry point that fills a LiveProgramTableFragment's presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;

public interface LiveProgramTableMembersInjector {
  void inject(LiveProgramTableFragment fragment);
}
