/*
 * ButterKnife binding for LaunchSearchSchoolActivity. The constructor finds the outline-login,
 * school-name, OK and scanner views by id and fills the activity's view fields. It routes three
 * views' clicks to the activity's onClick and feeds school-name edits to its afterTextChanged. The
 * listener objects and views are kept in fields so unbind can detach exactly what was attached and
 * clear the activity's references. unbind may run only once.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchSearchSchoolActivity_ViewBinding implements Unbinder {

  private LaunchSearchSchoolActivity target;
  private View loginOutlineView;
  private View schoolNameView;
  private View okView;
  private View scannerQrCodeView;

  private TextWatcher schoolNameTextWatcher;

  public LaunchSearchSchoolActivity_ViewBinding(final LaunchSearchSchoolActivity target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.login_outline, "field 'loginOutlineTV' and method 'onClick'");
    target.loginOutlineTV = Utils.castView(view, R.id.login_outline, "field 'loginOutlineTV'", TextView.class);
    loginOutlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name, "field 'schoolNameET' and method 'afterTextChanged'");
    target.schoolNameET = Utils.castView(view, R.id.school_name, "field 'schoolNameET'", EditText.class);
    // Edits are forwarded from onTextChanged, not afterTextChanged, so the activity checks the
    // text after every change; castParam casts the CharSequence to Editable.
    schoolNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    schoolNameView = view;
    ((TextView) view).addTextChangedListener(schoolNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scanner view has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.scanner_qr_code, "method 'onClick'");
    scannerQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchSearchSchoolActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginOutlineTV = null;
    target.schoolNameET = null;
    target.okTV = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // this binding's anonymous classes, which capture the activity.
    loginOutlineView.setOnClickListener(null);
    loginOutlineView = null;
    ((TextView) schoolNameView).removeTextChangedListener(schoolNameTextWatcher);
    schoolNameTextWatcher = null;
    schoolNameView = null;
    okView.setOnClickListener(null);
    okView = null;
    scannerQrCodeView.setOnClickListener(null);
    scannerQrCodeView = null;
  }
}
