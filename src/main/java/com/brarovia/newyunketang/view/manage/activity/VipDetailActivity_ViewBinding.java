/*
 * Binds VipDetailActivity's eleven view fields to views found by id in the source view. It also
 * routes clicks on four ids (back, vip_description, buy_vip and noun_vip_buy_vip) to the
 * activity's single onClick, which tells them apart by view id. Every lookup is required, so the
 * layout must contain each of these ids. Clicks go through DebouncingOnClickListener, which
 * ignores further clicks while an earlier one is still pending.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class VipDetailActivity_ViewBinding implements Unbinder {
  public VipDetailActivity_ViewBinding(final VipDetailActivity target, View source) {
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
    target.nounVIPUserHeadIV = Utils.findRequiredViewAsType(source, R.id.noun_vip_user_head, "field 'nounVIPUserHeadIV'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    target.nounVIPUserNameTV = Utils.findRequiredViewAsType(source, R.id.noun_vip_user_name, "field 'nounVIPUserNameTV'", TextView.class);
    target.deadlineTV = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadlineTV'", TextView.class);
    target.vipLevelIV = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevelIV'", ImageView.class);
    // The two containers are bound as plain Views because the activity only toggles their
    // visibility.
    target.vipContainer = Utils.findRequiredView(source, R.id.vip_container, "field 'vipContainer'");
    target.noneVIPContainer = Utils.findRequiredView(source, R.id.none_vip_container, "field 'noneVIPContainer'");
    // The three recycler views are bound here and configured later in initRecordList, initLiveList
    // and initClassList.
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_live_lesson, "field 'liveRecycler'", RecyclerView.class);
    target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_record_lesson, "field 'recordRecycler'", RecyclerView.class);
    target.classRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_class_lesson, "field 'classRecycler'", RecyclerView.class);
    Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.vip_description, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.buy_vip, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buy buttons reach the same case in onClick, so the member and non-member headers start
    // a purchase the same way.
    Utils.findRequiredView(source, R.id.noun_vip_buy_vip, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so unbinding leaves the view fields and all four click listeners in place.
   */
  @Override
  public void unbind() {
  }
}
