/*
 * Looks up each view by id in the inflated layout, stores it in the fragment's package-private
 * fields, and forwards that view's events to the fragment's handlers. All three text fields share
 * one handler, afterTextChanged, and the register, get-SMS and back views share onClick.
 * findRequiredView and castView fail when an id is missing or has the wrong type, so the layout
 * must contain every id used here.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchRegisterFragment_ViewBinding implements Unbinder {
  /**
   * The watchers are kept as fields, one for each text field.
   */
  private TextWatcher phoneWatcher;

  private TextWatcher smsCodeWatcher;

  private TextWatcher passwordWatcher;

  public LaunchRegisterFragment_ViewBinding(final LaunchRegisterFragment target, View source) {

    View view;
    view = Utils.findRequiredView(source, R.id.user_name,
        "field 'phoneET' and method 'afterTextChanged'");
    target.phoneET = Utils.castView(view, R.id.user_name, "field 'phoneET'", EditText.class);
    // Forwards onTextChanged rather than afterTextChanged, so the fragment sees each edit as it
    // happens. castParam narrows the CharSequence to Editable, which works because an EditText's
    // text is Editable.
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        // Only the changed field's text is passed; the fragment reads the other two fields itself.
        target.afterTextChanged(
            Utils.castParam(p1, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      // Left empty because the fragment is already notified in onTextChanged.
      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.sms_code,
        "field 'smsCodeET' and method 'afterTextChanged'");
    target.smsCodeET = Utils.castView(view, R.id.sms_code, "field 'smsCodeET'",
        EditText.class);
    smsCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.afterTextChanged(
            Utils.castParam(p1, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(smsCodeWatcher);
    view = Utils.findRequiredView(source, R.id.password,
        "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'",
        EditText.class);
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.afterTextChanged(
            Utils.castParam(p1, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    // No listener is attached here; the fragment reads isChecked only when the user submits.
    target.userProtocolCB = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'userProtocolCB'",
            CheckBox.class);
    target.openUserProtocolTV = Utils.findRequiredViewAsType(source, R.id.open_user_protocol, "field 'openUserProtocolTV'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'registerTV' and method 'onClick'");
    target.registerTV = Utils.castView(view, R.id.register, "field 'registerTV'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, so a double
    // tap cannot send two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_hid_show,
            "field 'passwordHidShowCB' and method 'onCheckedChanged'");
    target.passwordHidShowCB = Utils.castView(view, R.id.password_hid_show, "field 'passwordHidShowCB'",
            CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
    target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'",
            TextView.class);
    // The get-SMS view gets the same debounced handler, so rapid taps cannot restart the countdown
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field; it only gets a click handler.
    view = Utils.findRequiredView(source, R.id.back,
        "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
