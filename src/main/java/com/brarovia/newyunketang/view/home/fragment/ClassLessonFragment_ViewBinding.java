/*
 * Uses Butterknife to look up the fragment's refresh layout and recycler view by id and assign
 * them to its fields. findRequiredViewAsType throws if a view is missing or is of another type,
 * and unbind does no work.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class ClassLessonFragment_ViewBinding implements Unbinder {
    public ClassLessonFragment_ViewBinding(ClassLessonFragment target, View source) {
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
