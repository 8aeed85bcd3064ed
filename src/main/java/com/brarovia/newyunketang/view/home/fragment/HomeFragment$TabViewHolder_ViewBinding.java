package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class HomeFragment$TabViewHolder_ViewBinding implements Unbinder {
    /**
     * Binds the tab item's name text and indicator image. Either id missing or of another type
     * throws when the holder is created.
     */
    public HomeFragment$TabViewHolder_ViewBinding(HomeFragment.TabViewHolder tabViewHolder, View view) {
        tabViewHolder.tabNameTV = Utils.findRequiredViewAsType(view, R.id.tab_name, "field 'tabNameTV'", TextView.class);
        tabViewHolder.tabIndicatorIV = Utils.findRequiredViewAsType(view, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
    }
}
