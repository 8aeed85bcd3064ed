/*
 * Fills a LiveActivity.TabViewHolder's tab name text and indicator image from a tab view when it
 * is constructed, and clears both fields again on unbind, which may run only once.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveActivity$TabViewHolder_ViewBinding implements Unbinder {
  private LiveActivity.TabViewHolder target;

  public LiveActivity$TabViewHolder_ViewBinding(LiveActivity.TabViewHolder target, View source) {
    this.target = target;
    // Each lookup throws when the id is missing from the view or the view has another type; the
    // quoted text names the field in that error.
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveActivity.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
    target.tabIndicatorIV = null;
  }
}
