/*
 * Binds HistoryActivity's refresh layout and recycler from the inflated layout and routes back
 * clicks to its onClick through a debouncing listener; unbind clears all of this and can run only
 * once.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;
    private View backView;

    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException if refresh_layout is missing or is not a
        // SwipeRefreshLayout; the same applies to recycler on the next line.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // Repeated taps arriving before the first is handled are dropped, so finish is reached
        // once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener drops this view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }

}
