/*
 * Binds MyCollectActivity to its inflated layout: it looks up the tab strip and the pager by id
 * and routes clicks on the back view to onClick through a listener that ignores rapid repeat
 * clicks. It also loads the tab names from a string array resource. Each required lookup throws if
 * the id is absent or the view has another type.
 */
package com.brarovia.newyunketang.view.myCollect.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collectTabName = source.getContext().getResources().getStringArray(R.array.lesson_type_tab_name2);
  }

  @Override
  public void unbind() {
  }
}
