package com.brarovia.newyunketang.view.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveActivity$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Looks up both holder views by id in the tab view inflated from item_indicator_normal_green.
   */
  public LiveActivity$TabViewHolder_ViewBinding(LiveActivity.TabViewHolder target, View source) {
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }
}
