/*
 * Finds the tab-name text view and the indicator image inside one inflated tab view and assigns
 * them to a TabViewHolder's fields, failing if either id is missing. unbind clears both fields and
 * drops the target.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  private LiveLessonFragment.TabViewHolder target;

  public LiveLessonFragment$TabViewHolder_ViewBinding(LiveLessonFragment.TabViewHolder target,
      View source) {
    this.target = target;
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveLessonFragment.TabViewHolder target = this.target;
    // The first unbind sets target to null, so any later call on the same binding lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
    target.tabIndicatorIV = null;
  }
}
