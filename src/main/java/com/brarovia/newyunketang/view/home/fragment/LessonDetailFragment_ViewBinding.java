/*
 * Binds LessonDetailFragment's avatar image and three text views by resource id from the given
 * root. Each lookup throws, naming the field, if the view is absent or has another type.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LessonDetailFragment_ViewBinding implements Unbinder {
  public LessonDetailFragment_ViewBinding(LessonDetailFragment target, View source) {
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherTitleTV = Utils.findRequiredViewAsType(source, R.id.teacher_title, "field 'teacherTitleTV'", TextView.class);
    target.videoIntroTV = Utils.findRequiredViewAsType(source, R.id.video_intro, "field 'videoIntroTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
