/*
 * Connects LivesFragment's refreshLayout and recyclerView fields to the views with ids
 * refresh_layout and recycler, and clears them again in unbind.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class LivesFragment_ViewBinding implements Unbinder
{
    private LivesFragment target;

    public LivesFragment_ViewBinding(LivesFragment target, View
            source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LivesFragment target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
