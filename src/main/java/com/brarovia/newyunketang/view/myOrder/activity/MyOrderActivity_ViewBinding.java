/*
 * Binds MyOrderActivity's tab layout and pager by id and routes the back button to onClick through
 * a debouncing listener that drops rapid repeat clicks. It also loads the order_tab_name string
 * array into orderTabName; that array's length sets how many pages and tabs the screen has.
 */
package com.brarovia.newyunketang.view.myOrder.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.orderTabName = res.getStringArray(R.array.order_tab_name);
  }

  @Override
  public void unbind() {
  }
}
