/*
 * Looks up the refresh layout and recycler view in the given root view and writes them into the
 * fragment's fields; unbind later nulls both. Utils.findRequiredViewAsType throws an exception
 * naming the field when an id is missing or the view has another type.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class StudyRecordFragment_ViewBinding implements Unbinder {
  private StudyRecordFragment target;

  public StudyRecordFragment_ViewBinding(StudyRecordFragment target, View source) {
    this.target = target;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyRecordFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
