/*
 * Binds the tab view holder's name text and indicator image from an inflated tab view, and clears
 * both again on unbind.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LessonDetailActivity$TabViewHolder_ViewBinding implements Unbinder {
  private LessonDetailActivity.TabViewHolder target;

  public LessonDetailActivity$TabViewHolder_ViewBinding(LessonDetailActivity.TabViewHolder target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LessonDetailActivity.TabViewHolder target = this.target;
    // A second unbind is an error rather than a no-op, because the first one has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
    target.tabIndicatorIV = null;
  }
}
