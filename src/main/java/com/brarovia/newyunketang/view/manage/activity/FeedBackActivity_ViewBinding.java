/*
 * Connects FeedBackActivity to its inflated layout. It assigns the recycler and the two text
 * fields, and routes clicks on the back and send views to the activity's onClick through
 * debouncing listeners. unbind undoes every assignment and listener and can run only once.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;
    private View backView;
    private View sendView;

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted
        // text, when the id is missing from the layout or has the wrong type.
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.contentET = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'contentET'", EditText.class);
        target.contactET = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.contact, "field 'contactET'", EditText.class);
        backView = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap reaches onClick once.
        backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        sendView = butterknife.internal.Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        sendView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.contentET = null;
        target.contactET = null;

        // Clearing the listeners drops the last references these views hold to the activity.
        backView.setOnClickListener(null);
        backView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }

}
