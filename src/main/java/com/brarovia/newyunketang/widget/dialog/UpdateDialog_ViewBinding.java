/*
 * Binds UpdateDialog's content, cancel and version name views from the inflated layout. Debounced
 * taps on cancel and ok go to its single onClick, which tells them apart by id. unbind nulls the
 * view fields and detaches both listeners, and it throws if called a second time.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;
    private View cancelView;
    private View okView;

    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;
        target.updateContentTV = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContentTV'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
        // cancel is both the cancelTV field and a click target; castView fails if it is not a
        // TextView.
        target.cancelTV = Utils.castView(view, R.id.cancel, "field 'cancelTV'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.versionNameTV = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
        // ok is bound only as a click target, with no matching field in the dialog.
        view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above instead of
        // clearing the views twice.
        this.target = null;

        target.updateContentTV = null;
        target.cancelTV = null;
        target.versionNameTV = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
