/*
 * Routes clicks on the back view of BalanceActivity to its onClick through a debouncing listener,
 * and removes that listener on unbind.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;
    /**
     * Kept so unbind can detach the listener.
     */
    private View backView;

    public BalanceActivity_ViewBinding(BalanceActivity balanceActivity, View view) {
        this.target = balanceActivity;
        backView = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                balanceActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        // Unbinding twice throws; the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
