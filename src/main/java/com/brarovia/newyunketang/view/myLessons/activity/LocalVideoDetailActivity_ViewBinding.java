/*
 * Binds a LocalVideoDetailActivity to views found under a root view. The constructor fills the
 * recycler and title fields and routes clicks on the back view to the activity's onClick. unbind
 * clears those fields and the listener. Each binding can be unbound only once, because the target
 * reference doubles as the bound flag.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LocalVideoDetailActivity_ViewBinding implements Unbinder {
    private LocalVideoDetailActivity target;
    private View backView;

    public LocalVideoDetailActivity_ViewBinding(LocalVideoDetailActivity activity, View v) {
        this.target = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(v, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        activity.titleTV = Utils.findRequiredViewAsType(v, R.id.title, "field 'titleTV'", TextView.class);
        backView = Utils.findRequiredView(v, R.id.back, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so a double tap on back reaches
        // onClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LocalVideoDetailActivity target = this.target;
        // A second unbind finds target null and throws rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTV = null;

        // Removing the listener releases the anonymous listener, which holds a reference to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
