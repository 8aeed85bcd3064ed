/*
 * Binds one category tab's views: the constructor finds tab_name as a TextView and tab_indicator
 * as an ImageView inside source and stores them in the holder's fields, failing if either is
 * missing or of the wrong type. unbind does nothing.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class RecordLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  public RecordLessonFragment$TabViewHolder_ViewBinding(RecordLessonFragment.TabViewHolder target, View source) {
      target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
      target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
