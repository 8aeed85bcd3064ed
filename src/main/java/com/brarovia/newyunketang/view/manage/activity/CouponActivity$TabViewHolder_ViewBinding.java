/*
 * Binds the tab name text and indicator image of one inflated tab view into a
 * CouponActivity.TabViewHolder; ButterKnife reaches this class through the ButterKnife.bind(this,
 * view) call in the holder's constructor.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class CouponActivity$TabViewHolder_ViewBinding implements Unbinder {
    public CouponActivity$TabViewHolder_ViewBinding(CouponActivity.TabViewHolder target, View source) {
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
        target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
    }


    @Override
    public void unbind() {
    }
}
