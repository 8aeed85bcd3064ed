/*
 * Binds SignInDialog's secondTV to the second view and sends debounced taps on sign_in to its
 * onClick; unbind clears both and throws if called twice.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SignInDialog_ViewBinding implements Unbinder {
    private SignInDialog target;
    private View signInView;

    public SignInDialog_ViewBinding(final SignInDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType also fails if the view found is not a TextView.
        target.secondTV = Utils.findRequiredViewAsType(source, R.id.second, "field 'secondTV'", TextView.class);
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
        SignInDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // secondTV is the view the tick handler writes to; SignInDialog removes pending ticks in
        // onDestroyView.
        target.secondTV = null;

        signInView.setOnClickListener(null);
        signInView = null;
    }
}
