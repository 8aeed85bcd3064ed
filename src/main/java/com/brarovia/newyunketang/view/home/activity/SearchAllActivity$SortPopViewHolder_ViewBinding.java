/*
 * Wires a SortPopViewHolder to the sort popup view. The list becomes recyclerView, decor_view is
 * kept as decorView, and a debounced click on it calls the holder's onClick, which dismisses the
 * sort popup. The list's adapter and item clicks are set by the activity's setupSortPopup, not
 * here.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchAllActivity$SortPopViewHolder_ViewBinding implements Unbinder {
    @SuppressWarnings("unchecked")
    public SearchAllActivity$SortPopViewHolder_ViewBinding(SearchAllActivity.SortPopViewHolder target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        View view;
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
        // No references are kept, so there is nothing to release.
    }

}
