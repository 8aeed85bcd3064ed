/*
 * Binds InputDialog's cancel and OK text views, password field and MAC label from the layout.
 * Clicks on both buttons go through one debounced listener each to target.onClick. unbind clears
 * those four fields and both listeners, and may run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;
    private View cancelView;
    private View okView;

    public InputDialog_ViewBinding(final InputDialog target, View source) {
        this.target = target;
        View view;
        // Each button is looked up once and used both as a field, after a checked cast to
        // TextView, and as the click source. As a result, the view behind cancelTV is the one
        // whose id onClick compares.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
        target.cancelTV = Utils.castView(view, R.id.cancel, "field 'cancelTV'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
        target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The password field and MAC label get no listeners here; InputDialog.initViews adds the
        // text watcher.
        target.outlinePasswordET = Utils.findRequiredViewAsType(source, R.id.outline_password, "field 'outlinePasswordET'", EditText.class);
        target.macTV = Utils.findRequiredViewAsType(source, R.id.mac, "field 'macTV'", TextView.class);
    }

    @Override
    public void unbind() {
        InputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelTV = null;
        target.okTV = null;
        target.outlinePasswordET = null;
        target.macTV = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
