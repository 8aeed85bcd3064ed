package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.brarovia.newyunketang.R;

public class LaunchMainActivity_ViewBinding implements Unbinder {

    public LaunchMainActivity_ViewBinding(final LaunchMainActivity target, View source) {
        View view;
        // skipTV is the only click target here, and its clicks go to onClick. appRightTV is only
        // assigned to its field.
        view = c_2.a(source, R.id.skip, "field 'skipTV' and method 'onClick'");
        target.skipTV = c_2.a(view, R.id.skip, "field 'skipTV'", TextView.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.appRightTV = c_2.b(source, R.id.app_right, "field 'appRightTV'", TextView.class);
    }
}
