/*
 * Wires a LiveListActivity to its inflated layout. It sets the tab layout and view pager fields,
 * routes clicks on the back view through a debouncing listener to the activity's onClick, and
 * loads the live_tab_name array from resources. unbind releases the two views and the click
 * listener, and throws IllegalStateException if called a second time.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;
  private View backView;

  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back view has no field; it is kept in backView only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.liveTabName = res.getStringArray(R.array.live_tab_name);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
