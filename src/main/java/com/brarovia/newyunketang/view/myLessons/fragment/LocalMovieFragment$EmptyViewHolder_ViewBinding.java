/*
 * Connects the empty-list view holder to its layout: it looks up the tips container and the two
 * action buttons in the given view, and sends clicks on both buttons to the holder's single
 * onClick, which tells them apart by view id. The debouncing listener drops rapid repeat taps.
 * unbind undoes each step and may run only once.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LocalMovieFragment$EmptyViewHolder_ViewBinding implements Unbinder {
    private LocalMovieFragment.EmptyViewHolder target;
    private View importMovieView;
    private View howToUseView;

    /**
     * findRequiredView throws if an id is absent from the layout, so the layout must contain all
     * three ids.
     */
    public LocalMovieFragment$EmptyViewHolder_ViewBinding(final LocalMovieFragment.EmptyViewHolder target, View source) {
        this.target = target;
        target.tipsContainer = Utils.findRequiredView(source, R.id.tips_container, "field 'tipsContainer'");
        View view;
        view = Utils.findRequiredView(source, R.id.import_movie, "method 'onClick'");
        importMovieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.how_to_use, "method 'onClick'");
        howToUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocalMovieFragment.EmptyViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsContainer = null;

        importMovieView.setOnClickListener(null);
        importMovieView = null;
        howToUseView.setOnClickListener(null);
        howToUseView = null;
    }
}
