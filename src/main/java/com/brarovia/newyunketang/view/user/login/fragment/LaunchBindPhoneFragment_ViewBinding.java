/*
 * Binds LaunchBindPhoneFragment's two inputs and its get-code button to their views in source, and
 * sends clicks on get_sms_code, ok and back to the fragment's onClick. The click views are kept so
 * that unbind can detach their listeners and clear the fields.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchBindPhoneFragment_ViewBinding implements Unbinder {
  private LaunchBindPhoneFragment target;
  private View getSmsCodeView;
  private View okView;
  private View backView;

  public LaunchBindPhoneFragment_ViewBinding(final LaunchBindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.smsCodeET = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
    // get_sms_code is needed twice, as the getSmsCodeTV field and as a click source, so it is
    // found once and cast separately.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
    target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
    getSmsCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the first has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ok and back have only click handlers and no fields.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchBindPhoneFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.smsCodeET = null;
    target.getSmsCodeTV = null;

    // The listeners are removed so the views no longer call onClick on a fragment whose view
    // fields are now null.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
