/*
 * Binds the category popup's three RecyclerViews by id into the holder's lv1, lv2 and lv3 fields.
 * It routes clicks on the decor view to the holder's onClick, which dismisses the popup. A missing
 * id fails at bind time, and the quoted description names the field or method in that error.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchManagerActivity$CategoryPopViewHolder_ViewBinding implements Unbinder {
    public SearchManagerActivity$CategoryPopViewHolder_ViewBinding(final SearchManagerActivity.CategoryPopViewHolder target, View source) {
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.recycler_lv1, "field 'lv1'", RecyclerView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.recycler_lv2, "field 'lv2'", RecyclerView.class);
        target.lv3 = Utils.findRequiredViewAsType(source, R.id.recycler_lv3, "field 'lv3'", RecyclerView.class);
        // ButterKnife's debouncing listener ignores rapid repeated clicks, so one tap dismisses
        // the popup only once.
        Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Unbinding clears nothing; the fields and the click listener stay attached to the views.
     */
    @Override
    public void unbind() {
    }
}
