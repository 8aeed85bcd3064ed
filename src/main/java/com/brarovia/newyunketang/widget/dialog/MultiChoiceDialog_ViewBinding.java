/*
 * Binds MultiChoiceDialog's title and message labels and puts debounced click listeners on the
 * cancel and ok views. Both listeners forward to target.onClick, which separates them by id.
 * unbind clears the two labels and detaches both listeners, and calling it twice throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MultiChoiceDialog_ViewBinding implements Unbinder {
    private MultiChoiceDialog target;
    private View cancelView;
    private View okView;

    public MultiChoiceDialog_ViewBinding(final MultiChoiceDialog target, View source) {
        this.target = target;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        target.msgTV = Utils.findRequiredViewAsType(source, R.id.tips_msg, "field 'msgTV'", TextView.class);
        // The buttons are kept only as click sources, not as dialog fields, so the dialog sees
        // them only through the view passed to onClick.
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        okView = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MultiChoiceDialog target = this.target;
        // Fails on a repeated call before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.msgTV = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
