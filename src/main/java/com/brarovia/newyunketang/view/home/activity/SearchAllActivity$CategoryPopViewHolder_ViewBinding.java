/*
 * Wires a CategoryPopViewHolder to its inflated popup view. The three level lists become the
 * holder's lv1, lv2 and lv3 fields, and a debounced click on decor_view calls the holder's
 * onClick, which dismisses the category popup. unbind has no work because no references are kept.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchAllActivity$CategoryPopViewHolder_ViewBinding implements Unbinder {
    @SuppressWarnings("unchecked")
    public SearchAllActivity$CategoryPopViewHolder_ViewBinding(SearchAllActivity.CategoryPopViewHolder target, View source) {
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.recycler_lv1, "field 'lv1'", RecyclerView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.recycler_lv2, "field 'lv2'", RecyclerView.class);
        target.lv3 = Utils.findRequiredViewAsType(source, R.id.recycler_lv3, "field 'lv3'", RecyclerView.class);
        View view;
        // Each required lookup throws if the layout lacks the id, and the message names the field
        // or method given in the description string.
        view = Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'");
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
