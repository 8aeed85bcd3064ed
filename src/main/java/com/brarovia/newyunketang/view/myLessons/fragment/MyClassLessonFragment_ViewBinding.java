/*
 * Connects MyClassLessonFragment's refreshLayout, recyclerView and lessonTypeTV fields to the
 * views with ids refresh_layout, recycler and lesson_type, and clears them in unbind.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class MyClassLessonFragment_ViewBinding implements Unbinder
{
    private MyClassLessonFragment target;

    public MyClassLessonFragment_ViewBinding(MyClassLessonFragment target,
                                             View source)
    {
        this.target = target;
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // Required lookup; it throws if lesson_type is absent, and initViews writes to this field
        // right after binding.
        target.lessonTypeTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lesson_type, "field 'lessonTypeTV'", TextView.class);
    }

    @Override
    public void unbind() {
        MyClassLessonFragment target = this.target;
        // A second unbind throws; the first one nulls target so the fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.lessonTypeTV = null;
    }
}
