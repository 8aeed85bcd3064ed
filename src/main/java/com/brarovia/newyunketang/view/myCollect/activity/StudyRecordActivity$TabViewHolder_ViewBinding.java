/*
 * Fills a StudyRecordActivity tab holder's name text and indicator image by looking each one up by
 * id in the given tab view; a missing view, or one of another type, makes the lookup throw instead
 * of leaving the field null.
 */
package com.brarovia.newyunketang.view.myCollect.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class StudyRecordActivity$TabViewHolder_ViewBinding implements Unbinder {
  public StudyRecordActivity$TabViewHolder_ViewBinding(StudyRecordActivity.TabViewHolder target,
      View source) {
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
