/*
 * Looks up TipsDialog's title, message and ok views in the inflated layout and stores them in the
 * dialog's fields. Debounced ok taps are routed to onClick. unbind nulls those fields and detaches
 * the listener, and it works only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class TipsDialog_ViewBinding implements Unbinder {
    private TipsDialog target;
    private View okView;

    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        target.tipsMsgTV = Utils.findRequiredViewAsType(source, R.id.tips_msg, "field 'tipsMsgTV'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
        // The ok view serves as both the okTV field and the click target; castView fails if it is
        // not a TextView.
        target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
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
        TipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, TipsDialog.setMessage sees a null tipsMsgTV and does nothing.
        target.titleTV = null;
        target.tipsMsgTV = null;
        target.okTV = null;

        okView.setOnClickListener(null);
        okView = null;
    }
}
