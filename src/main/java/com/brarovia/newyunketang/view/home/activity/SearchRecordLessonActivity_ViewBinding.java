/*
 * Binds SearchRecordLessonActivity's two recyclers by id into its fields and routes taps on the
 * back view to its onClick, which closes the screen. A missing id, or a view that is not a
 * RecyclerView, throws in the constructor.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchRecordLessonActivity_ViewBinding implements Unbinder {

    public SearchRecordLessonActivity_ViewBinding(SearchRecordLessonActivity target, View source) {
        target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
        target.secondRecycler = Utils.findRequiredViewAsType(source, R.id.second_recycler, "field 'secondRecycler'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing listener drops a repeat tap that arrives before the first click has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
