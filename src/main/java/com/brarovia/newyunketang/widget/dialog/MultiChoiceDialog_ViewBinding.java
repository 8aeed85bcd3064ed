package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Title and message views are required, and a missing id throws when the binding is constructed.
 */
public class MultiChoiceDialog_ViewBinding implements Unbinder {
    public MultiChoiceDialog_ViewBinding(final MultiChoiceDialog target, View source) {
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        target.msgTV = Utils.findRequiredViewAsType(source, R.id.tips_msg, "field 'msgTV'", TextView.class);
        // Cancel and OK share one handler that dispatches on id. Debouncing drops a second tap
        // before the first is handled.
        Utils.findRequiredView(source, R.id.cancel, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.ok, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
