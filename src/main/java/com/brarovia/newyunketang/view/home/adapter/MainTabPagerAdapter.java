package com.brarovia.newyunketang.view.home.adapter;

import androidx.appcompat.app.e_2;
import androidx.fragment.a.d_2;
import androidx.fragment.a.i_2;
import androidx.fragment.a.m_2;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;

import java.util.ArrayList;

/**
 * Adds one tab per enabled flag, in fragmentClasses order. Disabled tabs are left out, so page
 * positions shift.
 */
public class MainTabPagerAdapter extends m_2 {
    private ArrayList<MainTabItem> tabItems = new ArrayList<>();
    // 此处改变需与tabEnabled对应
    private Class<?>[] fragmentClasses = {HomeFragment.class, MyLessonFragment.class, ExamMainFragment.class, SetCenterFragment2.class};
    /**
     * Index i of tabEnabled, fragmentClasses, tabIcons and mainTabNameArray all describe the same
     * tab. All four must keep the same order.
     */
    private boolean[] tabEnabled = new boolean[4];
    String[] mainTabNameArray;
    private int[] tabIcons = new int[]{R.drawable.selector_discover_lesson, R.drawable.selector_my_lesson, R.drawable.selector_exam_main, R.drawable.selector_set_center};

    public MainTabPagerAdapter(i_2 fm, e_2 activity, boolean tab1, boolean tab2, boolean tab3, boolean tab4) {
        super(fm);
        // Must run before the loop, because the binding fills mainTabNameArray, which the loop
        // reads.
        ButterKnife.bind(this, activity);
        tabEnabled[0] = tab1;
        tabEnabled[1] = tab2;
        tabEnabled[2] = tab3;
        tabEnabled[3] = tab4;
        if (tabItems.size() > 0) {
            tabItems.clear();
        }
        for (int i = 0; i < tabEnabled.length; i++) {
            if (tabEnabled[i]) {
                // Flags true, false, true, true give three tabs, and page 1 then holds the third
                // fragment class.
                tabItems.add(new MainTabItem(d_2.a(activity, fragmentClasses[i].getName()), mainTabNameArray[i], tabIcons[i]));
            }
        }
        LogUtils.log("result:" + tabItems);
    }

    @Override
    public int a() {
        return tabItems.size();
    }

    /**
     * position counts enabled tabs only, not indexes into fragmentClasses.
     */
    @Override
    public d_2 c(int position) {
        return tabItems.get(position).getFragment();
    }

    /**
     * Returns the live list, so changes made by callers affect the pager.
     */
    public ArrayList<MainTabItem> getTabItems() {
        return tabItems;
    }

    /**
     * Holds one enabled tab's fragment, title and icon resource.
     */
    public static class MainTabItem {
        private d_2 fragment;
        private String tabName;
        private int tabIcon;

        public MainTabItem(d_2 fragment, String tabName, int tabIcon) {
            this.fragment = fragment;
            this.tabName = tabName;
            this.tabIcon = tabIcon;
        }

        public d_2 getFragment() {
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
