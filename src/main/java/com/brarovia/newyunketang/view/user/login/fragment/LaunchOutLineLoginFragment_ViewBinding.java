/*
 * Connects LaunchOutLineLoginFragment's device-id text, password field and login button to the
 * layout, and sends clicks on login and back to the fragment's onClick through debounced
 * listeners. unbind nulls the fields and clears both listeners, and it throws if called twice.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchOutLineLoginFragment_ViewBinding implements Unbinder {
    private LaunchOutLineLoginFragment target;
    private View loginView;
    private View backView;

    public LaunchOutLineLoginFragment_ViewBinding(final LaunchOutLineLoginFragment target, View source) {
        this.target = target;

        View view;
        target.macTV = Utils.findRequiredViewAsType(source, R.id.mac, "field 'macTV'", TextView.class);
        target.outlinePasswordET = Utils.findRequiredViewAsType(source, R.id.outline_password, "field 'outlinePasswordET'", EditText.class);
        // The login view is both a field, so the fragment can enable it, and a click target.
        view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
        target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is bound for clicks only, with no fragment field.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LaunchOutLineLoginFragment target = this.target;
        // Clearing target right after this check makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.macTV = null;
        target.outlinePasswordET = null;
        target.loginTV = null;

        // Clearing the listeners stops the views from pointing back at the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
