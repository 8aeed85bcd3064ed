/*
 * Wires sign_in in the given layout to SignInKTDialog.onClick through a debouncing listener;
 * unbind removes that listener and can succeed only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public final class SignInKTDialog_ViewBinding implements Unbinder {
    private SignInKTDialog target;
    private View signInView;

    public SignInKTDialog_ViewBinding(final SignInKTDialog target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignInKTDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the view, so a repeated unbind hits the check above and throws.
        this.target = null;

        signInView.setOnClickListener(null);
        signInView = null;
    }
}
