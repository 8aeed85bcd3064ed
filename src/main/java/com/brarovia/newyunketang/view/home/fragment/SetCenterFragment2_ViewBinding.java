/*
 * Connects SetCenterFragment2 to its inflated view. The constructor finds each view by id, stores
 * the name, avatar, level and two VIP views in the fragment's fields, and attaches debouncing
 * click listeners. go_set goes to onClickOutline; every other bound id goes to onClick, which
 * tells them apart by view id. Each lookup is required, so the view must contain every id used
 * here or construction fails.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SetCenterFragment2_ViewBinding implements Unbinder {
    /**
     * Plain fields: the name, avatar and VIP level views are found and cast in one step.
     */
    public SetCenterFragment2_ViewBinding(SetCenterFragment2 target, View source) {
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
        target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
        target.vipLevelTV = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevelTV'", TextView.class);
        // go_vip and open_vip are both fields and click targets, so each is found once, cast into
        // its field and given a listener.
        View view = Utils.findRequiredView(source, R.id.go_vip, "field 'goVIPTV' and method 'onClick'");
        target.goVIPTV = Utils.castView(view, R.id.go_vip, "field 'goVIPTV'", TextView.class);
        // DebouncingOnClickListener drops clicks until a reset posted after the accepted click has
        // run. Its flag is shared by all such listeners, so a quick double tap, even on two
        // different bound views, starts only one screen or request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.open_vip, "field 'openVIPTV' and method 'onClick'");
        target.openVIPTV = Utils.castView(view1, R.id.open_vip, "field 'openVIPTV'", TextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining ids are click-only: they are looked up but not stored, and each forwards
        // to onClick, whose switch handles them by id.
        View view2 = Utils.findRequiredView(source, R.id.top_container, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.vip, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.distribute_sale, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.order_manager, "method 'onClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.go_message, "method 'onClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.alredy_study, "method 'onClick'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.feed_back, "method 'onClick'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.about_school, "method 'onClick'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only go_set forwards to onClickOutline.
        View view12 = Utils.findRequiredView(source, R.id.go_set, "method 'onClickOutline'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOutline(v);
            }
        });
    }

    /**
     * Empty: the fields keep their views and the listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
