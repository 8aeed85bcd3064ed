/*
 * Fills CollectActivity's recycler and refresh-layout fields from the source views and sends
 * debounced clicks on the back view to the activity's onClick, which finishes it. initViews
 * dereferences these fields, so they must be set before it runs, and a missing id fails binding
 * with an exception naming the field.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class CollectActivity_ViewBinding implements Unbinder {
    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
    }
}
