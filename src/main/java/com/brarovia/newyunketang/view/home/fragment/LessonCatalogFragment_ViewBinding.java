/*
 * Binds LessonCatalogFragment's list and refresh layout from the given root view by resource id,
 * and sets its app name from resources. Each lookup throws, naming the field, if the view is
 * missing or has another type.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LessonCatalogFragment_ViewBinding implements Unbinder {
  public LessonCatalogFragment_ViewBinding(LessonCatalogFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Fills appName, which the storage-permission denial message uses.
    target.appName = res.getString(R.string.app_name);
  }

  @Override
  public void unbind() {
  }
}
