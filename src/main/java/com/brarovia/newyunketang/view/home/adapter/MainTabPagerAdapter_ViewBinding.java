/*
 * When ButterKnife binds MainTabPagerAdapter, this fills its tab-name array from the
 * main_tab_name_array string resource.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class MainTabPagerAdapter_ViewBinding implements Unbinder {

    public MainTabPagerAdapter_ViewBinding(MainTabPagerAdapter target, Context context) {
        Resources res = context.getResources();
        target.mainTabNameArray = res.getStringArray(R.array.main_tab_name_array);
    }

    /**
     * @deprecated Use {@link #MainTabPagerAdapter_ViewBinding(MainTabPagerAdapter, Context)}.
     */
    @Deprecated
    public MainTabPagerAdapter_ViewBinding(MainTabPagerAdapter target, View source) {
        // The View form only supplies the Context used for the resource lookup.
        this(target, source.getContext());
    }

    @Override
    public void unbind() {
        // Only resources are bound, so there is nothing to clear.
    }
}
