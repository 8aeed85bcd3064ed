/*
 * Connects BindActiveCodeActivity to its layout: it assigns the code field and the bind button,
 * and routes clicks on the bind and back views to onClick, removing those listeners again on
 * unbind.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class BindActiveCodeActivity_ViewBinding implements Unbinder {
    private BindActiveCodeActivity target;
    private View bindView;
    private View backView;

    public BindActiveCodeActivity_ViewBinding(BindActiveCodeActivity bindActiveCodeActivity, View view) {
        this.target = bindActiveCodeActivity;
        bindActiveCodeActivity.activeCodeET = Utils.findRequiredViewAsType(view, R.id.active_code, "field 'activeCodeET'", EditText.class);
        // The bind view serves both as the bindTV field and as a click target; castView checks
        // that it really is a TextView.
        View bindView = Utils.findRequiredView(view, R.id.bind, "field 'bindTV' and method 'onClick'");
        bindActiveCodeActivity.bindTV = Utils.castView(bindView, R.id.bind, "field 'bindTV'", TextView.class);
        // The local variable shadows the field, so it is stored explicitly for unbind to use.
        this.bindView = bindView;
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bindActiveCodeActivity.onClick(view);
            }
        });
        backView = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bindActiveCodeActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        BindActiveCodeActivity target = this.target;
        // A second unbind throws because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activeCodeET = null;
        target.bindTV = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        bindView.setOnClickListener(null);
        bindView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
