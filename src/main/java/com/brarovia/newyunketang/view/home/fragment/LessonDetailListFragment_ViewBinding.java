/*
 * Wires LessonDetailListFragment to an inflated view by finding its list and refresh views, which
 * are required, and copying the app_name string. unbind clears those view fields, and a second
 * call throws.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class LessonDetailListFragment_ViewBinding implements Unbinder {
    private LessonDetailListFragment target;

    public LessonDetailListFragment_ViewBinding(LessonDetailListFragment target, View source) {
        this.target = target;
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source,
                R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source,
                R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // appName is set here but left in place by unbind.
        target.appName = source.getContext().getResources().getString(R.string.app_name);
    }

    @Override
    public void unbind() {
        LessonDetailListFragment target = this.target;
        // A cleared target means unbind already ran, so a second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
