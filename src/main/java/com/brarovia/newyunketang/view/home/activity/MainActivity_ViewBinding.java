/*
 * Binds MainActivity's tab strip and pager from its layout and reads the app name that appears in
 * the storage permission prompt.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * A missing tab_layout or view_pager, or a view of the wrong type, makes the lookup throw
     * instead of leaving the field null.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        Resources res = source.getContext().getResources();
        target.appName = res.getString(R.string.app_name);
    }

    @Override
    public void unbind() {

    }
}
