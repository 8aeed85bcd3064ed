package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchMainActivity_ViewBinding implements Unbinder {

    public LaunchMainActivity_ViewBinding(final LaunchMainActivity target, View source) {
        View view;
        // skipTV is the only click target here, and its clicks go to onClick. appRightTV is only
        // assigned to its field.
        view = Utils.findRequiredView(source, R.id.skip, "field 'skipTV' and method 'onClick'");
        target.skipTV = Utils.castView(view, R.id.skip, "field 'skipTV'", TextView.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.appRightTV = Utils.findRequiredViewAsType(source, R.id.app_right, "field 'appRightTV'", TextView.class);
    }
}
