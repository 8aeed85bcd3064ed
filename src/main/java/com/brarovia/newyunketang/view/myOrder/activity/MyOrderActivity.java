/*
 * Hosts the order screen: a ViewPager of order list fragments linked to a TabLayout whose tabs use
 * custom views, with a bold title and a visible indicator on the selected tab. initTabs builds the
 * adapter from orderTabName and the bound views, so those must be set before it runs. Page
 * switching comes from setupWithViewPager, and the selection listener only restyles the custom
 * views. Fragments call refreshPage to reload another tab's list by position.
 */
package com.brarovia.newyunketang.view.myOrder.activity;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.myOrder.adapter.OrderPagerAdapter;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity extends BaseActivity {

    // bound in MyOrderActivity_ViewBinding
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Tab titles from the order_tab_name resource, set by the binding; their count is the page
     * count.
     */
    String[] orderTabName;

    /**
     * Null until initTabs runs; refreshPage checks for that.
     */
    private OrderPagerAdapter pagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        initTabs();
    }

    private void initTabs() {
        // Pages within three positions of the current one keep their fragments' views, so
        // switching among a few tabs does not tear down their lists.
        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), orderTabName);
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager rebuilds the tabs from the adapter's titles, so custom views can only
        // be attached after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt can return null. The first tab starts in the selected style to match the
            // pager's initial page 0.
            if(tab != null) {
                // getPageTitle(i) is the page title
                tab.setCustomView(createTabView(pagerAdapter.getPageTitle(i).toString(), i == 0));
            }
        }
        // onTabUnselected clears the selected style and onTabSelected applies it; onTabReselected does nothing.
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

    private View createTabView(String tabName, boolean isSelected) {
        // Inflated with no parent because the tab attaches it. The style matches updateTabStyle,
        // and INVISIBLE rather than GONE keeps the indicator's space so the layout does not shift
        // on selection.
        final View tabView = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder holder = new TabViewHolder(tabView);

        holder.tabNameTV.setText(tabName);
        TextPaint paint = holder.tabNameTV.getPaint();
        if (isSelected) {
            paint.setFakeBoldText(true);
            holder.tabIndicatorIV.setVisibility(View.VISIBLE);
        } else {
            paint.setFakeBoldText(false);
            holder.tabIndicatorIV.setVisibility(View.INVISIBLE);
        }
        return tabView;
    }

    /**
     * Holds one tab's title and indicator; both are set by the constructor's bind call.
     */
    class TabViewHolder {
        // bound in MyOrderActivity$TabViewHolder_ViewBinding
        TextView tabNameTV;
        ImageView tabIndicatorIV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing when tab.getCustomView() is null. The ids searched for must match those in
     * item_indicator_normal_green.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            return;
        }
        // Looked up by id on each change because no holder is kept per tab.
        TextView tabName = tab.getCustomView().findViewById(R.id.tab_name);
        ImageView tabIndicator = tab.getCustomView().findViewById(R.id.tab_indicator);
        if (isSelected) {
            tabName.getPaint().setFakeBoldText(true);
            tabIndicator.setVisibility(View.VISIBLE);
        } else {
            tabName.getPaint().setFakeBoldText(false);
            tabIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bound to the back button; closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    public void refreshPage(int position) {
        // getCount() is the page count, getItem(position) the page fragment
        if(pagerAdapter != null && position <= pagerAdapter.getCount() - 1 && position >= 0) {
            // getItem returns the cached fragment for the position, so this reloads the instance
            // the pager shows, starting again from page 1.
            if(pagerAdapter.getItem(position) instanceof MyOrderFragment) {
                ((MyOrderFragment) pagerAdapter.getItem(position)).loadOrders(true);
            }
        }
    }
}
