/*
 * Binds LiveDetailIntroduceFragment's teacher name, teacher introduction, avatar and live time
 * views to its fields by id; each lookup is required, so a layout missing one of these ids throws
 * at bind time, and unbind releases nothing.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveDetailIntroduceFragment_ViewBinding implements Unbinder {
  public LiveDetailIntroduceFragment_ViewBinding(LiveDetailIntroduceFragment target, View source) {
    target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherIntroTV = Utils.findRequiredViewAsType(source, R.id.teacher_intro, "field 'teacherIntroTV'", TextView.class);
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.liveTimeTV = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTimeTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
