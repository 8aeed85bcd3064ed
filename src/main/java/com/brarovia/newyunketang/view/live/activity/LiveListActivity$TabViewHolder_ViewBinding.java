/*
 * Binds the single tab-name TextView of a LiveListActivity.TabViewHolder from a tab view, and
 * nulls it on unbind, which throws IllegalStateException on a second call.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveListActivity$TabViewHolder_ViewBinding implements Unbinder {
  private LiveListActivity.TabViewHolder target;

  public LiveListActivity$TabViewHolder_ViewBinding(LiveListActivity.TabViewHolder target, View source) {
    this.target = target;
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListActivity.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tabNameTV = null;
  }
}
