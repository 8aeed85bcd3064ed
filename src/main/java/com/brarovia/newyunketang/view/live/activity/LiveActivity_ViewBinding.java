/*
 * Connects a LiveActivity to its inflated layout. It assigns the twelve view fields, forwards
 * clicks on go_pay, collect, share and back to the activity's onClick, and loads the
 * live_detail_tab_name array. The four clickable views are also kept here so that unbind can
 * detach their listeners. unbind nulls the view fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;
  private View goPayView;
  private View collectView;
  private View shareView;
  private View backView;

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup throws when the id is absent from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lessonPicIV = Utils.findRequiredViewAsType(source, R.id.lesson_pic, "field 'lessonPicIV'", ImageView.class);
    target.lessonNameTV = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTimeTV'", TextView.class);
    target.currentStudentTV = Utils.findRequiredViewAsType(source, R.id.current_student, "field 'currentStudentTV'", TextView.class);
    target.maxStudentTV = Utils.findRequiredViewAsType(source, R.id.max_student, "field 'maxStudentTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
    // A view that is both a field and a click target is fetched untyped, cast into its field, then
    // kept in its own member for unbind.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPayTV' and method 'onClick'");
    target.goPayTV = Utils.castView(view, R.id.go_pay, "field 'goPayTV'", TextView.class);
    goPayView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so fast repeat taps do not call onClick again in between.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collectTV' and method 'onClick'");
    target.collectTV = Utils.castView(view, R.id.collect, "field 'collectTV'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'shareIV' and method 'onClick'");
    target.shareIV = Utils.castView(view, R.id.share, "field 'shareIV'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back has no field; only its click is bound.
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
    // The tab names come straight from resources here, and unbind leaves this array set.
    target.liveDetailTabName = res.getStringArray(R.array.live_detail_tab_name);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw at the check above
    // instead of touching released views.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.lessonPicIV = null;
    target.lessonNameTV = null;
    target.startTimeTV = null;
    target.currentStudentTV = null;
    target.maxStudentTV = null;
    target.priceTV = null;
    target.goPayTV = null;
    target.collectTV = null;
    target.titleTV = null;
    target.shareIV = null;

    // Removing the listeners drops their references to the activity, which each listener holds
    // through the captured target.
    goPayView.setOnClickListener(null);
    goPayView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
