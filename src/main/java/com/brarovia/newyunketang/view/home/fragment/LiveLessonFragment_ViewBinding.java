/*
 * Assigns the fragment's tab layout, recycler view and swipe-refresh layout from the inflated
 * root, failing if any id is missing. It also reads the tab-name string array from resources, and
 * initTabs creates one tab for each entry in that array. unbind clears the three views and the
 * target, and throws if it is called a second time.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class LiveLessonFragment_ViewBinding implements Unbinder {
  private LiveLessonFragment target;

  public LiveLessonFragment_ViewBinding(LiveLessonFragment target, View source) {
    this.target = target;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    Resources res = source.getContext().getResources();
    // The names come from resources rather than from views, so unbind leaves this array in place.
    target.liveLessonTabName = res.getStringArray(R.array.live_lesson_tab_name);
  }

  @Override
  public void unbind() {
    LiveLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
