/*
 * Connects the views of the inflated layout to a SetCenterFragment. It fills the user name and
 * head fields, and normalQATV is both a field and a click source. Ten ids send clicks to onClick
 * and go_set sends them to onClickOutline, so the fragment tells the sources apart by the view it
 * receives. ButterKnife's required lookups throw when an id is absent, so the layout must contain
 * every id listed here.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SetCenterFragment_ViewBinding implements Unbinder {
  public SetCenterFragment_ViewBinding(SetCenterFragment target, View source) {
    // The quoted text only appears in the exception message when the view is missing or has the
    // wrong type.
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
    // This one local is reused for every lookup; only the normal_qa result is also kept in a
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.normal_qa, "field 'normalQATV' and method 'onClick'");
    // castView checks that the found view is a TextView and throws otherwise, before any listener
    // is attached.
    target.normalQATV = Utils.castView(view, R.id.normal_qa, "field 'normalQATV'", TextView.class);
    // DebouncingOnClickListener ignores repeat taps that land before the previous click has been
    // handled, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are looked up only to attach listeners, and no field keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alredy_study, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_school, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lesson, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_active_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // go_set is the only id this binding routes to onClickOutline, so it never reaches onClick.
    view = Utils.findRequiredView(source, R.id.go_set, "method 'onClickOutline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners set in the constructor stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
