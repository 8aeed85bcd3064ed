/*
 * Hosts the lesson pages in a ViewPager with a TabLayout above it, using a custom tab view that
 * shows a bold title and a visible indicator for the selected tab. LessonPagerAdapter picks
 * fragment classes from lessonClasses; on tablets it shows two pages with shifted indices,
 * otherwise all four. Tab titles come from myLessonType using the same index shift, and the tab
 * listener restyles tabs as the selection moves. onClick, wired to the download_manager view by
 * the binding, opens DownloadActivity.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Intent;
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
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyLessonFragment extends BaseFragment
{
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * getItem and getCount index into this array; on tablets, page 0 maps to index 1 and page 1 to
     * index 3.
     */
    private Class<?>[] lessonClasses = {
            LocalMovieFragment.class,
            MyRecordLessonFragment.class,
            MyLiveLessonFragment.class,
            MyClassLessonFragment.class
    };
    /**
     * Cache of created pages whose list index is meant to equal the page position returned by
     * getItem.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled from R.array.my_lesson_type by the binding and indexed with the same tablet shift as
     * lessonClasses.
     */
    String[] myLessonType;
    
    private void initView()
    {
        // With at most four pages, a limit of 4 keeps every page alive, so swiping does not
        // destroy a child fragment's views or loaded list.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new LessonPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager creates the tabs from the adapter's count, so the loop below has to
        // run after it.
        tabLayout.setupWithViewPager(viewPager);
        // On a phone, tab i gets myLessonType[i]. On a tablet, tab 0 gets index 1 and tab 1 gets
        // index 3, matching the classes getItem picks. The i == 0 argument styles the first tab as
        // selected to match the pager's start page.
        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // With isTablet() only the second and fourth lesson types are shown
            tab.setCustomView(createTabView(DeviceUtils.isTablet() ? (i == 1 ? myLessonType[i + 2] :
                            myLessonType[i + 1]) :
                            myLessonType[i],
                    i == 0));
        }
        // Added after the custom views are in place; the initial styling comes from createTabView,
        // not from this listener.
        tabLayout.addOnTabSelectedListener(pageChangeListener);
    }
    
    private View createTabView(String title, boolean isSelected)
    {
        // Inflated with no parent because setCustomView attaches it to the tab.
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .item_indicator_normal_green, null, false);
        TabViewHolder tabViewHolder = new TabViewHolder(view);
        tabViewHolder.tabNameTV.setText(title);
        TextPaint tp = tabViewHolder.tabNameTV.getPaint();
        if (isSelected)
        {
            tp.setFakeBoldText(true);
            tabViewHolder.tabIndicatorIV.setVisibility(View.VISIBLE);
        }
        else
        {
            tp.setFakeBoldText(false);
            tabViewHolder.tabIndicatorIV.setVisibility(View.INVISIBLE);
        }
        return view;
    }
    
    /**
     * onTabUnselected restyles the tab being left, onTabSelected the tab being entered;
     * onTabReselected does nothing.
     */
    private TabLayout.OnTabSelectedListener pageChangeListener = new
            TabLayout.OnTabSelectedListener()
            {
                @Override
                public void onTabReselected(TabLayout.Tab tab)
                {}
                
                @Override
                public void onTabUnselected(TabLayout.Tab tab)
                {
                    updateTabStyle(tab, false);
                }
                
                @Override
                public void onTabSelected(TabLayout.Tab tab)
                {
                    updateTabStyle(tab, true);
                }
            };
    
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected)
    {
        // Guards tabs that have no custom view.
        if (tab.getCustomView() == null)
        {
            return;
        }
        TextView tabNameTV = (TextView) tab.getCustomView()
                .findViewById(R.id.tab_name);
        ImageView tabIV = (ImageView) tab.getCustomView()
                .findViewById(R.id.tab_indicator);
        
        if (isSelected)
        {
            tabNameTV.getPaint().setFakeBoldText(true);
            tabIV.setVisibility(View.VISIBLE);
        }
        else
        {
            tabNameTV.getPaint().setFakeBoldText(false);
            tabIV.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_my_lesson;
    }
    
    @Override
    protected void initInjector()
    {}
    
    class LessonPagerAdapter extends FragmentPagerAdapter
    {
        public
        LessonPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }
        
        @Override
        public int getCount()
        {
            // A tablet shows 4 - 2 = 2 pages and a phone shows all 4.
            return DeviceUtils.isTablet() ? lessonClasses.length - 2 :
                    lessonClasses.length;
        }
        
        @Override
        public Fragment getItem(int position)
        {
            // When position equals the list size, the new fragment is appended at that index and
            // returned. For example, calls for 0 and then 1 fill indices 0 and 1. The case labels
            // only shift the class index on tablets: position + 1 for page 0, position + 2 for
            // page 1.
            if (position <= fragments.size())
            {
                switch (position)
                {
                    case 0:
                    case 2:
                    case 3:
                        if (DeviceUtils.isTablet())
                        {
                            fragments.add(Fragment.instantiate
                                    (getContext(), lessonClasses
                                            [position + 1].getName()));
                        }
                        else
                        {
                            fragments.add(Fragment.instantiate
                                    (getContext(), lessonClasses
                                            [position].getName()));
                        }
                        break;
                    case 1:
                        if (DeviceUtils.isTablet())
                        {
                            fragments.add(Fragment.instantiate
                                    (getContext(), lessonClasses
                                            [position + 2].getName()));
                        }
                        else
                        {
                            fragments.add(Fragment.instantiate
                                    (getContext(), lessonClasses
                                            [position].getName()));
                        }
                        break;
                }
            }
            // Throws IndexOutOfBoundsException if position is larger than the list size.
            return fragments.get(position);
        }
    }
    
    class TabViewHolder
    {
        TextView tabNameTV;
        ImageView tabIndicatorIV;
        
        public TabViewHolder(View view)
        {
            // ButterKnife.bind fills tabNameTV and tabIndicatorIV through the matching
            // TabViewHolder binding.
            ButterKnife.bind(this, view);
        }
    }
    
    @Override
    protected void initViews(View view, Bundle savedInstanceState)
    {
        // Pads decor_view for the status bar before the tabs and pager are set up.
        SystemBarUtils.applyStatusBarPadding(getActivity(), view.findViewById(R
                .id.decor_view));
        initView();
    }
    
    /**
     * Called through the debounced listener that the binding attaches to download_manager; the
     * view argument is not used.
     */
    public void onClick(View view)
    {
        startActivity(new Intent(getContext(), DownloadActivity.class));
    }
}
