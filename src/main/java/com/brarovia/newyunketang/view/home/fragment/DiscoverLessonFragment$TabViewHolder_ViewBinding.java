package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class DiscoverLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Fills tabNameTV from the tab_name TextView inside source, which TabViewHolder's constructor
   * relies on.
   */
  public DiscoverLessonFragment$TabViewHolder_ViewBinding(DiscoverLessonFragment.TabViewHolder target,
      View source) {
    target.tabNameTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }
}
