/*
 * Binds MyOrderFragment's RecyclerView and SwipeRefreshLayout by id and copies the order_tab_name
 * string array into orderTabName. A missing or wrongly typed view makes binding fail at
 * construction, and unbind() releases nothing, so the fields keep their views.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.orderTabName = res.getStringArray(R.array.order_tab_name);
  }

  @Override
  public void unbind() {
  }
}
