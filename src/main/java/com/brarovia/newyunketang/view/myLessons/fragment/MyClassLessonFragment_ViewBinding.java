package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class MyClassLessonFragment_ViewBinding implements Unbinder
{
    public MyClassLessonFragment_ViewBinding(MyClassLessonFragment target,
                                             View source)
    {
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // lesson_type is the only id here beyond LivesFragment's bindings, and it must be present
        // in fragment_lives.
        target.lessonTypeTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lesson_type, "field 'lessonTypeTV'", TextView.class);
    }
}
