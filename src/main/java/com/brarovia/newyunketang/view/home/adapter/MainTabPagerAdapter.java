/*
 * Builds the main screen's tab pages from four fixed slots and keeps only the slots whose
 * constructor flag is true. Each kept slot becomes a MainTabItem that holds a newly instantiated
 * fragment, its name from a string resource array and its icon. The pager's count and pages come
 * from that list, so pager positions are indices into the enabled tabs only.
 */
package com.brarovia.newyunketang.view.home.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;

import java.util.ArrayList;

public class MainTabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<MainTabItem> tabItems = new ArrayList<>();
    // 此处改变需与tabEnabled对应
    private Class<?>[] fragmentClasses = {HomeFragment.class, MyLessonFragment.class, ExamMainFragment.class, SetCenterFragment2.class};
    private boolean[] tabEnabled = new boolean[4];
    /**
     * Package-private so that the binding class can fill it from resources.
     */
    String[] mainTabNameArray;
    private int[] tabIcons = new int[]{R.drawable.selector_discover_lesson, R.drawable.selector_my_lesson, R.drawable.selector_exam_main, R.drawable.selector_set_center};

    public MainTabPagerAdapter(FragmentManager fm, AppCompatActivity activity, boolean tab1, boolean tab2, boolean tab3, boolean tab4) {
        super(fm);
        // Binding has to run first, because it fills mainTabNameArray and the loop below reads it.
        ButterKnife.bind(this, activity);
        tabEnabled[0] = tab1;
        tabEnabled[1] = tab2;
        tabEnabled[2] = tab3;
        tabEnabled[3] = tab4;
        if (tabItems.size() > 0) {
            tabItems.clear();
        }
        // For example, flags true, false, true, true produce three tabs, with ExamMainFragment at
        // pager position 1.
        for (int i = 0; i < tabEnabled.length; i++) {
            if (tabEnabled[i]) {
                tabItems.add(new MainTabItem(Fragment.instantiate(activity, fragmentClasses[i].getName()), mainTabNameArray[i], tabIcons[i]));
            }
        }
        LogUtils.log("result:" + tabItems);
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabItems.get(position).getFragment();
    }

    /**
     * Returns the list the pager itself uses, so tab views built from it follow the same order as
     * the pages.
     */
    public ArrayList<MainTabItem> getTabItems() {
        return tabItems;
    }

    public static class MainTabItem {
        private Fragment fragment;
        private String tabName;
        private int tabIcon;

        public MainTabItem(Fragment fragment, String tabName, int tabIcon) {
            this.fragment = fragment;
            this.tabName = tabName;
            this.tabIcon = tabIcon;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public int getTabIcon() {
            return tabIcon;
        }

        public String getTabName() {
            return tabName;
        }

        @Override
        public String toString() {
            return "MainTabItem{" +
                    "tabFragment=" + fragment +
                    ", tabName='" + tabName + '\'' +
                    ", tabIcon=" + tabIcon +
                    '}';
        }
    }
}
