/*
 * Binds CouponActivity's tab layout and view pager, sends debounced back clicks to the activity's
 * onClick, and loads the tab titles from a string array resource. Required lookups throw an
 * exception naming the field if the layout lacks the id.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The titles are read during binding, so they exist before setupTabs indexes them by tab
        // position.
        target.couponTabName = source.getContext().getResources().getStringArray(R.array.my_coupon_tab_name);
    }


    @Override
    public void unbind() {
    }
}
