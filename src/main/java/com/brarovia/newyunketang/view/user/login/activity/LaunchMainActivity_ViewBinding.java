/*
 * Binds LaunchMainActivity's skip and app-right text views from the source hierarchy and forwards
 * debounced taps on skip to target.onClick. Only the skip view is remembered, because it is the
 * one whose listener unbind must remove. unbind throws if it is called a second time.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchMainActivity_ViewBinding implements Unbinder {

    private LaunchMainActivity target;
    private View skipView;

    public LaunchMainActivity_ViewBinding(final LaunchMainActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.skip, "field 'skipTV' and method 'onClick'");
        target.skipTV = Utils.castView(view, R.id.skip, "field 'skipTV'", TextView.class);
        skipView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // appRightTV is required too, so a layout without the app_right id fails binding even on
        // builds where that label would be hidden.
        target.appRightTV = Utils.findRequiredViewAsType(source, R.id.app_right, "field 'appRightTV'", TextView.class);
    }

    @Override
    public void unbind() {
        LaunchMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skipTV = null;
        target.appRightTV = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
