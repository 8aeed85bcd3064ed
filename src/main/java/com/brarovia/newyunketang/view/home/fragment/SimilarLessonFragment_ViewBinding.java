/*
 * Finds the recycler and refresh_layout views and assigns them to SimilarLessonFragment's fields.
 * It throws if either id is missing or the view has another type. unbind does nothing, so the
 * fields keep their views.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SimilarLessonFragment_ViewBinding implements Unbinder {
  public SimilarLessonFragment_ViewBinding(SimilarLessonFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
