/*
 * Binds the nickname EditText by id into nickNameET and sends clicks on the back and send views to
 * the activity's onClick, which switches on the view id. The findRequired calls fail fast if an id
 * is missing from the inflated layout. The debouncing listeners drop a click that comes right
 * after another, so a quick double tap does not submit twice.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class ModifyUserNameActivity_ViewBinding implements Unbinder {
  public ModifyUserNameActivity_ViewBinding(final ModifyUserNameActivity target, View source) {
    target.nickNameET = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
