/*
 * Binds the tab name TextView of a tab holder from its inflated tab view and clears that reference
 * on unbind. The binding can be cleared only once; a second unbind throws.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class DiscoverLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  private DiscoverLessonFragment.TabViewHolder target;

  public DiscoverLessonFragment$TabViewHolder_ViewBinding(DiscoverLessonFragment.TabViewHolder target,
      View source) {
    this.target = target;
    // Throws if the source view has no tab_name child or that child is not a TextView.
    target.tabNameTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverLessonFragment.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
  }
}
