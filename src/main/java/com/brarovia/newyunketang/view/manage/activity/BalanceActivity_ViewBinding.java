package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Only back is bound. Debouncing drops a repeat tap that arrives before the first one is handled.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
    public BalanceActivity_ViewBinding(BalanceActivity balanceActivity, View view) {
        Utils.findRequiredView(view, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                balanceActivity.onClick(view);
            }
        });
    }
}
