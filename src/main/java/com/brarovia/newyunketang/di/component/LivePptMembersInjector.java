/*
 * Declares overloaded inject methods for three live-lesson screens. The argument's static type
 * picks which overload, and so which fields, get filled.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

public interface LivePptMembersInjector {
  void inject(LivePPTActivity2 activity);

  void inject(LivePPTActivity activity);

  void inject(MultiFunctionLiveActivity activity);
}
