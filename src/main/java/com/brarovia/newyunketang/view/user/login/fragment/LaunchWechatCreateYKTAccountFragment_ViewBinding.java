/*
 * Wires the layout of LaunchWechatCreateYKTAccountFragment to the fragment. The constructor finds
 * seven views under the given root, stores five of them in fragment fields, and routes text
 * changes to afterTextChanged, clicks to onClick and the password toggle to onCheckedChanged. Each
 * view and listener it attaches is also kept in its own field, so unbind can detach those exact
 * instances. The get_sms_code view carries both a click listener and a text watcher, so text the
 * fragment's count-down sets on it re-enters afterTextChanged. unbind may be called once; a second
 * call throws.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchWechatCreateYKTAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; that null is how a repeat call is detected.
   */
  private LaunchWechatCreateYKTAccountFragment target;
  private View userNameView;
  private View smsCodeView;
  private View passwordView;
  private View loginView;
  private View getSmsCodeView;
  private View passwordHidShowView;
  private View backView;

  /**
   * There is one watcher per field, each kept so unbind can remove the same instance.
   */
  private TextWatcher userNameWatcher;

  private TextWatcher smsCodeWatcher;

  private TextWatcher passwordWatcher;

  /**
   * Watches the SMS button's own text, not an input field.
   */
  private TextWatcher smsCodeButtonWatcher;

  public LaunchWechatCreateYKTAccountFragment_ViewBinding(LaunchWechatCreateYKTAccountFragment target,
      View view) {
    this.target = target;
    // Utils.findRequiredView throws when the id is not under the root, naming the bound field and
    // methods in the message.
    View view1 = Utils.findRequiredView(view, R.id.user_name, "field 'userNameET' and method 'afterTextChanged'");
    target.userNameET = Utils.castView(view1, R.id.user_name, "field 'userNameET'", EditText.class);
    userNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwarding happens in onTextChanged, with the CharSequence cast to Editable, so the
        // fragment reacts once per edit; the other two callbacks stay empty.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    userNameView = view1;
    ((TextView) view1).addTextChangedListener(userNameWatcher);
    view1 = Utils.findRequiredView(view, R.id.sms_code, "field 'smsCodeET' and method 'afterTextChanged'");
    target.smsCodeET = Utils.castView(view1, R.id.sms_code, "field 'smsCodeET'", EditText.class);
    smsCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    smsCodeView = view1;
    ((TextView) view1).addTextChangedListener(smsCodeWatcher);
    view1 = Utils.findRequiredView(view, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view1, R.id.password, "field 'passwordET'", EditText.class);
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    passwordView = view1;
    ((TextView) view1).addTextChangedListener(passwordWatcher);
    view1 = Utils.findRequiredView(view, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view1, R.id.login, "field 'loginTV'", TextView.class);
    loginView = view1;
    // DebouncingOnClickListener drops any click that arrives before the previous one has been
    // released on the main thread, so a double tap on login submits once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This view is bound three ways, and unbind must undo both listeners on it.
    view1 = Utils.findRequiredView(view, R.id.get_sms_code, "field 'getSmsCodeTV', method 'onClick', and method 'afterTextChanged'");
    target.getSmsCodeTV = Utils.castView(view1, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
    getSmsCodeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This watcher makes afterTextChanged run whenever the fragment's count-down rewrites the
    // button text, which is why the count-down disables the button after setting its text.
    smsCodeButtonWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view1).addTextChangedListener(smsCodeButtonWatcher);
    // The toggle is cast to CompoundButton. Its change listener is not debounced, so every check
    // change reaches onCheckedChanged.
    view1 = Utils.findRequiredView(view, R.id.password_hid_show, "method 'onCheckedChanged'");
    passwordHidShowView = view1;
    ((CompoundButton) view1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // back has no fragment field; only the saved view and its listener are kept.
    view1 = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }


  @Override
  public void unbind() {
    LaunchWechatCreateYKTAccountFragment target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared before detaching; detaching uses the views this
    // binding saved, which stay set until each is released below.
    target.userNameET = null;
    target.smsCodeET = null;
    target.passwordET = null;
    target.loginTV = null;
    target.getSmsCodeTV = null;

    ((TextView) userNameView).removeTextChangedListener(userNameWatcher);
    userNameWatcher = null;
    userNameView = null;
    ((TextView) smsCodeView).removeTextChangedListener(smsCodeWatcher);
    smsCodeWatcher = null;
    smsCodeView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    // Both the click listener and the watcher are removed before getSmsCodeView is dropped, since
    // after that the binding holds no reference to reach them.
    getSmsCodeView.setOnClickListener(null);
    ((TextView) getSmsCodeView).removeTextChangedListener(smsCodeButtonWatcher);
    smsCodeButtonWatcher = null;
    getSmsCodeView = null;
    ((CompoundButton) passwordHidShowView).setOnCheckedChangeListener(null);
    passwordHidShowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
