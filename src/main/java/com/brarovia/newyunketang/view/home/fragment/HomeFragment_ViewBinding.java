/*
 * Binds HomeFragment's pager, tab strip and school label, sends taps on the search view to its
 * onClick(View), and loads the tab-title string array into lessonTypeTabName. unbind() clears the
 * three view fields and the search listener, and throws if called a second time.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    private View searchView;

    public HomeFragment_ViewBinding(final HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        homeFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        homeFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        homeFragment.schoolNameTV = Utils.findRequiredViewAsType(view, R.id.school_name, "field 'schoolNameTV'", TextView.class);
        searchView = Utils.findRequiredView(view, R.id.search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                homeFragment.onClick(view2);
            }
        });
        // The titles are a resource array rather than a view, so unbind() leaves this field set.
        homeFragment.lessonTypeTabName = view.getContext().getResources().getStringArray(R.array.lesson_type_tab_name);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.schoolNameTV = null;

        // Removing the listener drops the search view's path to the fragment that the listener
        // captured.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
