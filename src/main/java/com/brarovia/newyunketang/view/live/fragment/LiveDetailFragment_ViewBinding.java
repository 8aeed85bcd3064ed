/*
 * Binds LiveDetailFragment's WebView, avatar, teacher name and teacher introduction views to its
 * fields by id; every lookup is required, so a layout lacking one of these ids throws at bind
 * time, and unbind releases nothing.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveDetailFragment_ViewBinding implements Unbinder {
  public LiveDetailFragment_ViewBinding(LiveDetailFragment target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherIntroTV = Utils.findRequiredViewAsType(source, R.id.teacher_intro, "field 'teacherIntroTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
