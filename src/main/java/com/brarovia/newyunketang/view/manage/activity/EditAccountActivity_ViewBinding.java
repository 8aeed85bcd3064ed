/*
 * Binds EditAccountActivity's view fields and string arrays when constructed and clears the view
 * fields on unbind. Each clickable view gets a debouncing listener that forwards to the activity's
 * single onClick, which filters rapid repeat taps before they reach it. A required view missing
 * from the layout makes binding fail at once rather than leaving a null field.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class EditAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind returns early.
   */
  private EditAccountActivity target;

  public EditAccountActivity_ViewBinding(EditAccountActivity target, View source) {
    this.target = target;

    Context context = source.getContext();
    Resources res = context.getResources();
    target.headIV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headIV'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'phoneTV' and method 'onClick'");
    target.phoneTV = Utils.castView(view, R.id.edit_phone, "field 'phoneTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_nick_name, "field 'userNickNameTV' and method 'onClick'");
    target.userNickNameTV = Utils.castView(view, R.id.edit_user_nick_name, "field 'userNickNameTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_age, "field 'userAgeTV' and method 'onClick'");
    target.userAgeTV = Utils.castView(view, R.id.edit_user_age, "field 'userAgeTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_sex, "field 'userSexTV' and method 'onClick'");
    target.userSexTV = Utils.castView(view, R.id.edit_user_sex, "field 'userSexTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bind_wechat, "field 'userBindWechatTV' and method 'onClick'");
    target.userBindWechatTV = Utils.castView(view, R.id.user_bind_wechat, "field 'userBindWechatTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, edit_head and edit_user_password views get click handling only; no field keeps
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // picType supplies the avatar picker's choices; sexArray supplies both the sex picker and the
    // label shown after a change.
    target.picType = res.getStringArray(R.array.get_pic_type);
    target.sexArray = res.getStringArray(R.array.sex);
  }

  @Override
  public void unbind() {
    // Nulls the view fields so the activity stops holding views after unbind; the two string
    // arrays are left set.
    EditAccountActivity target = this.target;
    if (target == null) return;
    this.target = null;
    target.headIV = null;
    target.phoneTV = null;
    target.userNickNameTV = null;
    target.userNameTV = null;
    target.userAgeTV = null;
    target.userSexTV = null;
    target.userBindWechatTV = null;
  }
}
