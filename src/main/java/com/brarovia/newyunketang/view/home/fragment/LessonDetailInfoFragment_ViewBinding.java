/*
 * Binds LessonDetailInfoFragment's eight views, including the WebView, by resource id from the
 * given root. Each lookup throws, with the field name in its message, if the view is missing or
 * has another type, so the layout must contain all of them. setupWebView and showLessonInfo write
 * to these fields, so they must be set first.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LessonDetailInfoFragment_ViewBinding implements Unbinder {
  public LessonDetailInfoFragment_ViewBinding(LessonDetailInfoFragment target, View source) {
    target.lessonNameTV = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
    target.studyCountTV = Utils.findRequiredViewAsType(source, R.id.study_count, "field 'studyCountTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherTitleTV = Utils.findRequiredViewAsType(source, R.id.teacher_title, "field 'teacherTitleTV'", TextView.class);
    // webView must be found here, because setupWebView reads its settings as soon as views are
    // initialised.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.lessonCountTV = Utils.findRequiredViewAsType(source, R.id.lesson_count, "field 'lessonCountTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
