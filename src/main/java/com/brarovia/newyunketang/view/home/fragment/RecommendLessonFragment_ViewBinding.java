/*
 * Connects RecommendLessonFragment to its inflated layout with Butter Knife. The constructor looks
 * up each required view by id and writes it into the fragment's fields, then sends the three
 * "more" links to the fragment's onClick through debouncing listeners. unbind reverses this: it
 * nulls the fragment's view fields and removes the click listeners, so the views no longer reach
 * the fragment.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;
import com.youth.banner.Banner;

public class RecommendLessonFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind throws IllegalStateException.
   */
  private RecommendLessonFragment target;
  /**
   * Kept only so unbind can remove the click listeners set on them.
   */
  private View moreRecordView;
  private View moreLiveView;
  private View moreClassView;

  public RecommendLessonFragment_ViewBinding(final RecommendLessonFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so layout changes fail here.
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.liveRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_live_lesson, "field 'liveRecycler'", RecyclerView.class);
    target.recordRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_record_lesson, "field 'recordRecycler'", RecyclerView.class);
    target.classRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_class_lesson, "field 'classRecycler'", RecyclerView.class);
    target.recordContainer = butterknife.internal.Utils.findRequiredView(source, R.id.record_container, "field 'recordContainer'");
    target.liveContainer = butterknife.internal.Utils.findRequiredView(source, R.id.live_container, "field 'liveContainer'");
    target.classContainer = butterknife.internal.Utils.findRequiredView(source, R.id.class_container, "field 'classContainer'");
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_record, "method 'onClick'");
    moreRecordView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap switches the tab once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_live, "method 'onClick'");
    moreLiveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_class, "method 'onClick'");
    moreClassView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.liveRecycler = null;
    target.recordRecycler = null;
    target.classRecycler = null;
    target.recordContainer = null;
    target.liveContainer = null;
    target.classContainer = null;

    // Clearing the listeners drops the anonymous listeners that hold the fragment as target.
    moreRecordView.setOnClickListener(null);
    moreRecordView = null;
    moreLiveView.setOnClickListener(null);
    moreLiveView = null;
    moreClassView.setOnClickListener(null);
    moreClassView = null;
  }
}
