package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Binds the three views and routes back, terms and privacy clicks to onClick. Each listener
 * debounces, so a second tap before the first is handled is dropped.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity_ViewBinding(AboutUsActivity aboutUsActivity, View view) {
        aboutUsActivity.copyRightTV = Utils.findRequiredViewAsType(view, R.id.copy_right, "field 'copyRightTV'", TextView.class);
        aboutUsActivity.schoolIV = Utils.findRequiredViewAsType(view, R.id.school_head, "field 'schoolIV'", ImageView.class);
        aboutUsActivity.schoolInfoTV = Utils.findRequiredViewAsType(view, R.id.school_info, "field 'schoolInfoTV'", TextView.class);
        Utils.findRequiredView(view, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutUsActivity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.user_profile, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutUsActivity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.privacy_policy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutUsActivity.onClick(view);
            }
        });
        aboutUsActivity.copyRight = view.getContext().getResources().getString(R.string.copy_right);
    }
}
