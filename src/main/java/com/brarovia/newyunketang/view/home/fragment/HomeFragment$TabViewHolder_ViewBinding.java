/*
 * Looks up the title text and indicator image inside one home-tab view for a
 * HomeFragment.TabViewHolder. ButterKnife.bind in the holder's constructor reaches this class by
 * its name. unbind() clears both fields and throws on a second call.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class HomeFragment$TabViewHolder_ViewBinding implements Unbinder {
    private HomeFragment.TabViewHolder target;

    public HomeFragment$TabViewHolder_ViewBinding(HomeFragment.TabViewHolder tabViewHolder, View view) {
        this.target = tabViewHolder;
        // Both ids must exist in item_home_tab with these types, or binding the holder throws.
        tabViewHolder.tabNameTV = Utils.findRequiredViewAsType(view, R.id.tab_name, "field 'tabNameTV'", TextView.class);
        tabViewHolder.tabIndicatorIV = Utils.findRequiredViewAsType(view, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFragment.TabViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabNameTV = null;
        target.tabIndicatorIV = null;
    }
}
