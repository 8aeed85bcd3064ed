/*
 * Uses Butter Knife to find MessageFragment's list and refresh layout by id and assign them to its
 * package-private fields. A required lookup fails if either view is missing from the layout.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MessageFragment_ViewBinding implements Unbinder {
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
                "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }
    @Override
    public void unbind() {
    }
}
