/*
 * Binds a tab view's title TextView and indicator ImageView into a TabViewHolder by id.
 * findRequiredViewAsType fails if either view is missing or of another type, and unbind() releases
 * nothing.
 */
package com.brarovia.newyunketang.view.myOrder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MyOrderActivity$TabViewHolder_ViewBinding implements Unbinder {
  public MyOrderActivity$TabViewHolder_ViewBinding(MyOrderActivity.TabViewHolder target,
      View source) {
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
