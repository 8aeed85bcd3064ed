/*
 * Connects RecordLessonFragment to its inflated view. It stores the tab layout, list and refresh
 * layout in the fragment's fields and sends clicks on more_category to onClick. Each lookup is
 * required, so a missing id makes construction fail; unbind does nothing.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class RecordLessonFragment_ViewBinding implements Unbinder {
    public RecordLessonFragment_ViewBinding(RecordLessonFragment target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.more_category, "method 'onClick'");
        // Debounced, so a quick double tap opens the search screen only once.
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
