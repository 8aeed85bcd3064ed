/*
 * Looks up StudyActivity's recycler view and refresh layout by id in the source view and routes
 * taps on the back view to the activity's onClick. The lookups are required, so the layout must
 * contain all three ids.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class StudyActivity_ViewBinding implements Unbinder {
  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The debouncing listener ignores further clicks while an earlier one is still pending, then
    // hands the view to onClick.
    Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so unbinding leaves the target's view fields and the back-button listener in place.
   */
  @Override
  public void unbind() {
  }
}
