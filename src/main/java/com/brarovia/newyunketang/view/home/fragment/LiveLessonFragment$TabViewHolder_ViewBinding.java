package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  public LiveLessonFragment$TabViewHolder_ViewBinding(LiveLessonFragment.TabViewHolder target,
      View source) {
    // These ids must match the ones updateTabStyle looks up on each tab's custom view.
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }
}
