/*
 * Binds the sort popup's RecyclerView and decor view into the holder's fields. Clicks on the decor
 * view go to the holder's onClick, which dismisses the popup, with rapid repeats ignored by the
 * debouncing listener.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchManagerActivity$SortPopViewHolder_ViewBinding implements Unbinder {
    public SearchManagerActivity$SortPopViewHolder_ViewBinding(final SearchManagerActivity.SortPopViewHolder target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The same view fills the decorView field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView' and method 'onClick'");
        target.decorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
