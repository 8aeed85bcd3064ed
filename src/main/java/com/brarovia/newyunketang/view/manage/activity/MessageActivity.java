/*
 * Shows message pages in a ViewPager with a TabLayout whose tab titles come from messageTabName,
 * an array the view binding loads from resources. Each tab gets a custom view whose label is bold
 * at 17sp when selected and regular at 14sp otherwise. createTabView sets the starting style and
 * tabListener switches it as the selection moves. Page 0 gets message type 0 and every other page
 * gets type 1.
 */
package com.brarovia.newyunketang.view.manage.activity;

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

import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;
import com.google.android.material.tabs.TabLayout;

public class MessageActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    String[] messageTabName;

    /**
     * Restyles the label inside each tab's custom view. getCustomView is non-null here only
     * because setupViewPager gives every tab a custom view before adding this listener.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView tabNameTV = tabView.findViewById(R.id.tab_name);
            updateTabStyle(tabNameTV, false);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView tabNameTV = tabView.findViewById(R.id.tab_name);
            updateTabStyle(tabNameTV, true);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        setupViewPager();
    }

    private void setupViewPager() {
        // setupWithViewPager creates one tab per adapter page, so the custom-view loop must run
        // after it and sees messageTabName.length tabs.
        viewPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The loop index is also the index into messageTabName. Tab 0 starts in the selected
            // style, matching the pager's first page.
            tab.setCustomView(createTabView(messageTabName[i], i == 0));
        }
        // Added last so selection callbacks can only fire once every tab has a custom view.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    private View createTabView(String tabName, boolean firstStart) {
        // Inflated without a parent, because the TabLayout attaches it through setCustomView.
        View tabView = LayoutInflater.from(this).inflate(R.layout.custum_tab, null, false);
        // The holder's constructor binds tabNameTV through the generated holder binding.
        TabViewHolder viewHolder = new TabViewHolder(tabView);
        viewHolder.tabNameTV.setText(tabName);
        viewHolder.tabNameTV.setMaxLines(1);
        // Long names are cut to one line with a trailing ellipsis.
        viewHolder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);

        // These sizes and bold settings must match updateTabStyle, or the first tab would change
        // look on its first deselect.
        if (firstStart) {
            viewHolder.tabNameTV.getPaint().setFakeBoldText(true);
            viewHolder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            viewHolder.tabNameTV.getPaint().setFakeBoldText(false);
            viewHolder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        return tabView;
    }

    private void updateTabStyle(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    /**
     * Any bound click closes the screen; the binding only attaches this to the back view.
     */
    public void onClick(View view) {
        finish();
    }

    class MessagePagerAdapter extends FragmentPagerAdapter {

        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the resource array, so adding a title adds a page.
            return messageTabName.length;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            Fragment fragment = new MessageFragment();
            // For example, position 0 gives type 0, while positions 1 and 2 both give type 1.
            int msgType = position == 0 ? 0 : 1;
            // The fragment reads its type back from this argument key.
            args.putInt("MessageFragment_EXTRA_MESSAGE_TYPE", msgType);
            fragment.setArguments(args);
            return fragment;
        }
    }

   /**
    * Exists only to receive tabNameTV through ButterKnife.
    */
   class TabViewHolder {
        TextView tabNameTV;

        public TabViewHolder(View tabView) {
            ButterKnife.bind(this, tabView);
        }
    }
}
