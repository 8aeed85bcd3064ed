/*
 * Wires the fragment's list and refresh views from the inflated layout by id, and clears those
 * fields again on unbind.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LiveProgramTableFragment_ViewBinding implements Unbinder {
    private LiveProgramTableFragment target;

    public LiveProgramTableFragment_ViewBinding(LiveProgramTableFragment liveProgramTableFragment, View view) {
        this.target = liveProgramTableFragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must hold both ids.
        liveProgramTableFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        liveProgramTableFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveProgramTableFragment target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
