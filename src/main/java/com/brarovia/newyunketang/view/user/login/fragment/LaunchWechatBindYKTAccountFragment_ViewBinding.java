/*
 * Wires the layout of LaunchWechatBindYKTAccountFragment to the fragment. The constructor looks up
 * five views under the given root, stores the two edit fields and the login text in the fragment's
 * fields, and routes their events to the fragment's afterTextChanged and onClick. Every view and
 * listener it attaches is also kept in its own fields, so unbind can later detach exactly those
 * instances. unbind may run once; a second call throws.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchWechatBindYKTAccountFragment_ViewBinding implements Unbinder {

  /**
   * Cleared at the start of unbind; a null target marks the binding as already released.
   */
  private LaunchWechatBindYKTAccountFragment target;
  private View editUserNameView;
  private View editUserPasswordView;
  private View loginView;
  private View backView;
  private View createAccountView;

  /**
   * Kept so unbind can remove this exact watcher instance from the user name field.
   */
  private TextWatcher userNameWatcher;

  /**
   * Same role as userNameWatcher, for the password field.
   */
  private TextWatcher passwordWatcher;

  public LaunchWechatBindYKTAccountFragment_ViewBinding(LaunchWechatBindYKTAccountFragment target,
      View view) {
    this.target = target;
    // Utils.findRequiredView throws when the id is not under the root, naming the bound field and
    // method in the message, so a layout missing a view fails here rather than later.
    View view1 = Utils.findRequiredView(view, R.id.edit_user_name, "field 'userNameET' and method 'afterTextChanged'");
    target.userNameET = Utils.castView(view1, R.id.edit_user_name, "field 'userNameET'", EditText.class);
    userNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The change is forwarded from onTextChanged, not afterTextChanged, with the CharSequence
        // cast to Editable. The fragment's handler therefore runs once per edit.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    editUserNameView = view1;
    ((TextView) view1).addTextChangedListener(userNameWatcher);
    view1 = Utils.findRequiredView(view, R.id.edit_user_password, "field 'userPasswordET' and method 'afterTextChanged'");
    target.userPasswordET = Utils.castView(view1, R.id.edit_user_password, "field 'userPasswordET'", EditText.class);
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
    editUserPasswordView = view1;
    ((TextView) view1).addTextChangedListener(passwordWatcher);
    view1 = Utils.findRequiredView(view, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view1, R.id.login, "field 'loginTV'", TextView.class);
    loginView = view1;
    // DebouncingOnClickListener drops any click that arrives before the previous one has been
    // released on the main thread, so a quick double tap reaches onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back and create_account views have no fragment field; only the view and its listener are
    // kept, for unbind.
    view1 = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.create_account, "method 'onClick'");
    createAccountView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchWechatBindYKTAccountFragment target = this.target;
    // Reading target into a local and clearing the field first makes a repeat call fail fast
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared before the listeners are detached, because detaching
    // uses the views this binding saved itself.
    target.userNameET = null;
    target.userPasswordET = null;
    target.loginTV = null;

    ((TextView) editUserNameView).removeTextChangedListener(userNameWatcher);
    userNameWatcher = null;
    editUserNameView = null;
    ((TextView) editUserPasswordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    editUserPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
