/*
 * Shows three coupon pages in a ViewPager under a TabLayout whose tabs use custom views with a
 * name and an indicator image. setupTabs lets the TabLayout create one tab per adapter page, gives
 * each tab an inflated custom view, and restyles tabs as the selection changes. The adapter
 * creates each CouponFragment the first time it is asked for, caches it in the fragments array and
 * passes the page index as the coupon type.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import com.google.android.material.tabs.TabLayout;

public class CouponActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    String[] couponTabName;

    /**
     * There is one slot per page, so the array length is the page count, and slot i holds the
     * fragment whose coupon type argument is i.
     */
    private CouponFragment[] fragments = new CouponFragment[3];

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        setupTabs();
    }

    private void setupTabs() {
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // couponTabName must have an entry for every tab, or indexing it here throws; tab 0 starts
        // selected to match the ViewPager's first page.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(couponTabName[i], i == 0));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }
        });
    }

    /**
     * Sets the starting look of one tab, bold text with a visible indicator when selected and
     * normal text with an invisible indicator otherwise, which matches what updateTabStyle applies
     * later.
     */
    private View createTabView(String tabName, boolean selected) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(tabName);
        TextPaint paint = holder.tabNameTV.getPaint();
        if (selected) {
            paint.setFakeBoldText(true);
            holder.tabIndicatorIV.setVisibility(View.VISIBLE);
        } else {
            paint.setFakeBoldText(false);
            holder.tabIndicatorIV.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Returns early when tab.getCustomView() is null so the lookups below never run on null.
        if (tab.getCustomView() == null) {
            return;
        }
        // The holder created in createTabView is not kept, so the views are found again by id
        // inside the custom view.
        TextView tabNameTV = tab.getCustomView().findViewById(R.id.tab_name);
        ImageView tabIndicator = tab.getCustomView().findViewById(R.id.tab_indicator);
        if (selected) {
            tabNameTV.getPaint().setFakeBoldText(true);
            tabIndicator.setVisibility(View.VISIBLE);
        } else {
            tabNameTV.getPaint().setFakeBoldText(false);
            // INVISIBLE, unlike GONE, keeps the indicator's layout space.
            tabIndicator.setVisibility(View.INVISIBLE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its fragment manager has no fragment
            // for the page; a fragment already in the array is returned again instead of being
            // rebuilt.
            if (fragments[position] == null) {
                createFragment(position);
            }
            return fragments[position];
        }

        private void createFragment(int position) {
            fragments[position] = new CouponFragment();
            Bundle bundle = new Bundle();
            // The page index serves as the coupon type, so pages 0, 1 and 2 show types 0, 1 and 2.
            bundle.putInt("CouponFragment_COUPON_TYPE", position);
            fragments[position].setArguments(bundle);
        }
    }

    class TabViewHolder {
        TextView tabNameTV;
        ImageView tabIndicatorIV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
