/*
 * Shows live lists in a ViewPager: the first page is a ProjectingFragment, every other page is a
 * LivesFragment, and there is one page per entry of live_tab_name. A TabLayout with custom tab
 * views shows the selected tab bold at 17sp and the others regular at 14sp. initViews sets the
 * light status bar and then builds the tabs, and the listener restyles tabs as the selection
 * changes. Back finishes the activity.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.live.fragment.ProjectingFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;
import com.google.android.material.tabs.TabLayout;

@Deprecated
public class LiveListActivity extends BaseActivity{

    @BindArray( R.array.live_tab_name)
    String[] liveTabName;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return liveTabName.length;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            Fragment fragment;
            // Position 0 is the projecting page; positions 1 and above all get a LivesFragment.
            if(position ==0){
                fragment = new ProjectingFragment();
            } else {
                fragment = new LivesFragment();
            }
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        initData();
        initTabs();
    }

    private void initData() {


    }

    private void initTabs() {
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The tab count comes from the adapter, which returns liveTabName.length, so every index
        // has a title. Tab 0 starts in the selected style.
        for (int i = 0; i < tabLayout.getTabCount(); i++){
            tabLayout.getTabAt(i).setCustomView(createTabView(liveTabName[i], i == 0));
        }
        tabLayout.addOnTabSelectedListener(tabPageListener);
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            default:
        }
    }

    /**
     * onTabUnselected applies the unselected style and onTabSelected the selected one;
     * onTabReselected does nothing.
     */
    private TabLayout.OnTabSelectedListener tabPageListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Casts the tab_name view of the custom view that initTabs set on every tab before
            // adding this listener.
            updateTabTextSize((TextView) tab.getCustomView().findViewById(R.id.tab_name),false);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabTextSize((TextView) tab.getCustomView().findViewById(R.id.tab_name), true);
        }
    };

    private View createTabView(String title, boolean isSelected) {
        View view = LayoutInflater.from(this).inflate(R.layout.custum_tab, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(title);
        // One line with an end ellipsis, so a long title is cut instead of wrapping inside the
        // tab.
        holder.tabNameTV.setMaxLines(1);
        holder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);
        if (isSelected){
            holder.tabNameTV.getPaint().setFakeBoldText(true);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            holder.tabNameTV.getPaint().setFakeBoldText(false);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        return view;
    }

    /**
     * Uses the same styles as createTabView, so a tab looks the same whether it was styled at
     * creation or after a selection change.
     */
    private void updateTabTextSize(TextView textView, boolean isSelected){
        if (isSelected){
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    /**
     * ButterKnife.bind fills tabNameTV from the tab view passed in.
     */
    class TabViewHolder {
        @BindView(R.id.tab_name)
        TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
