/*
 * Binds CommentActivity's layout by finding required views in source, storing them in the
 * activity's fields and routing clicks on the rating, back and send views to onClick. It also
 * loads the star_name string array into the activity. The three clickable views are kept here so
 * that unbind can detach their listeners and clear every bound field.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;

public class CommentActivity_ViewBinding implements Unbinder {

    private CommentActivity target;
    /**
     * These views are kept only so unbind can remove their listeners; back and send have no field
     * on the activity.
     */
    private View ratingView;
    private View backView;
    private View sendView;

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from source, so a layout without these
        // views fails at bind time.
        View view = Utils.findRequiredView(source, R.id.rating, "field 'ratingStarView' and method 'onClick'");
        target.ratingStarView = Utils.castView(view, R.id.rating, "field 'ratingStarView'",
                RatingStarView.class);
        ratingView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onClick, which
        // limits duplicate comment submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.ratingNameTV = Utils.findRequiredViewAsType(source, R.id.rating_name, "field 'ratingNameTV'",
                TextView.class);
        target.commentContentET = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContentET'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // Loaded at bind time, so starName is available once binding has run.
        target.starName = res.getStringArray(R.array.star_name);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so the guard above catches any later call.
        this.target = null;

        target.ratingStarView = null;
        target.ratingNameTV = null;
        target.commentContentET = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        ratingView.setOnClickListener(null);
        ratingView = null;
        backView.setOnClickListener(null);
        backView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
