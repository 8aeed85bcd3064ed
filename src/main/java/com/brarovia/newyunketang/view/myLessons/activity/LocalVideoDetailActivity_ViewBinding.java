package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Binds the recycler, title and back views. Each lookup throws if the layout lacks the id, and the
 * error message names the field.
 */
public class LocalVideoDetailActivity_ViewBinding implements Unbinder {
    public LocalVideoDetailActivity_ViewBinding(LocalVideoDetailActivity activity, View v) {
        activity.recyclerView = Utils.findRequiredViewAsType(v, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        activity.titleTV = Utils.findRequiredViewAsType(v, R.id.title, "field 'titleTV'", TextView.class);
        Utils.findRequiredView(v, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }
}
