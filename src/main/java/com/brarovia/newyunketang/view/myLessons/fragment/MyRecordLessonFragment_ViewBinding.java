/*
 * Binds MyRecordLessonFragment's refreshLayout and recyclerView to the refresh_layout and recycler
 * views inside source, and nulls both in unbind. The fragment's initView reads these fields, so
 * this constructor must run first.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MyRecordLessonFragment_ViewBinding implements Unbinder
{
    private MyRecordLessonFragment target;

    public MyRecordLessonFragment_ViewBinding(MyRecordLessonFragment target, View source)
    {
        this.target = target;
        // Throws, naming the field, when either id is absent from source or the view is not of the
        // expected class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyRecordLessonFragment target = this.target;
        // Only the first unbind succeeds; it clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
