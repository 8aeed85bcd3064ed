/*
 * Home screen with a tab strip over a pager of lesson-list child fragments (recommended, recorded,
 * live, class), plus the school name and a search entry. initViews sets the school label, gives
 * the ViewPager its LessonPagerAdapter, and only then links the TabLayout to it, giving every tab
 * a custom view styled by selection. When DeviceUtils.isLiveLessonHidden() is true, the live page
 * is dropped: the adapter reports three pages, and both the tab title and the page class for
 * position 2 come from index 3. childFragments caches the pages the adapter creates so that
 * refreshLessonFragments can reach them later.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {
    /**
     * Pages in the order the adapter created them. getItem returns childFragments.get(i), so index
     * i is assumed to be page i.
     */
    private ArrayList<Fragment> childFragments = new ArrayList<>();
    /**
     * Index 2 is the live page. With live lessons hidden, position 2 maps to index 3 in both the
     * pager and the tab titles.
     */
    private Class<?>[] lessonTypeClasses = {RecommendLessonFragment.class, RecordLessonFragment.class, LiveLessonFragment.class, ClassLessonFragment.class};

    /**
     * Filled from the lesson_type_tab_name string array by the view binding. initTabLayout reads
     * up to index 3, so the array needs at least four entries.
     */
    String[] lessonTypeTabName;

    TextView schoolNameTV;

    TabLayout tabLayout;

    ViewPager viewPager;

    /**
     * ButterKnife.bind fills the two fields from a tab view through
     * HomeFragment$TabViewHolder_ViewBinding.
     */
    class TabViewHolder {
        ImageView tabIndicatorIV;
        TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The two styles must stay equal to those in updateTabStyle, because this method sets a tab's
     * first look and that one restyles it on each selection change. Selected is 17 sp bold with
     * the indicator shown; unselected is 16 sp plain with the indicator INVISIBLE, which keeps its
     * space so the tab text does not shift.
     */
    private View createTabView(String tabName, boolean selected) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tab, null, false);
        TabViewHolder tabViewHolder = new TabViewHolder(inflate);
        tabViewHolder.tabNameTV.setText(tabName);
        ImageView imageView = tabViewHolder.tabIndicatorIV;
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
            tabViewHolder.tabNameTV.setTextSize(17.0f);
            tabViewHolder.tabNameTV.getPaint().setFakeBoldText(true);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            tabViewHolder.tabNameTV.setTextSize(16.0f);
            tabViewHolder.tabNameTV.getPaint().setFakeBoldText(false);
        }
        return inflate;
    }

    private void initTabLayout() {
        if (DeviceUtils.isLiveLessonHidden()) {
            // Mode 1 is TabLayout.MODE_FIXED, which spreads the three remaining tabs across the
            // width instead of scrolling them.
            this.tabLayout.setTabMode(1);
        }
        // A limit of 4 is more than the largest distance between pages (3), so every page stays
        // attached once it is created.
        this.viewPager.setOffscreenPageLimit(4);
        // Tabs are created from the adapter's page count. The adapter gives no page titles, so the
        // custom views below supply them.
        this.tabLayout.setupWithViewPager(this.viewPager);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            if (tab != null) {
                // with the live tab hidden, the third tab takes the fourth title
                tab.setCustomView((!DeviceUtils.isLiveLessonHidden() || i != 2) ? createTabView(this.lessonTypeTabName[i], i == 0) : createTabView(this.lessonTypeTabName[i + 1], false));
            }
        }
        // Reselection changes nothing; the other two callbacks restyle the tab that leaves
        // selection and the tab that enters it.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
                HomeFragment.this.updateTabStyle(tab, false);
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                HomeFragment.this.updateTabStyle(tab, true);
            }
        });
    }

    private void initViewPager() {
        this.viewPager.setAdapter(new LessonPagerAdapter(getChildFragmentManager()));
    }

    private void updateSchoolName() {
        // Offline mode takes precedence over any stored user: the label shows the offline text and
        // the school lookup is skipped.
        if (UserManager.getInstance().isOfflineMode()) {
            this.schoolNameTV.setText("离线登录模式");
            return;
        }
        // A guest who skipped login has no user; the label then keeps the layout's text as well.
        AboutSchoolInfo aboutSchoolInfo = UserManager2.getInstance().isLoggedIn() ? UserManager2.getInstance().getUserInfo().getAboutSchoolInfo() : null;
        if (aboutSchoolInfo != null) {
            String agency_name = aboutSchoolInfo.getAgency_name();
            this.schoolNameTV.setText(agency_name);
        }
    }

    @Override // com.brarovia.newyunketang.base.BaseFragment
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override // com.brarovia.newyunketang.base.BaseFragment
    protected void initInjector() {
    }

    @Override // com.brarovia.newyunketang.base.BaseFragment
    protected void initViews(View view, Bundle bundle) {
        SystemBarUtils.applyStatusBarPadding(getActivity(), view.findViewById(R.id.decor_view));
        updateSchoolName();
        // The adapter must be set before initTabLayout links the tab strip, which builds its tabs
        // from the adapter. Without an adapter the strip would have no tabs to style.
        initViewPager();
        initTabLayout();
    }

    /**
     * Only the search view is bound to this handler; any other id returns without action.
     */
    public void onClick(View view) {
        if (view.getId() != R.id.search) {
            return;
        }
        startActivity(new Intent(getContext(), SearchAllActivity.class));
    }

    /**
     * Reloads the recorded, live and class pages that have been created. A recommended page, or a
     * page not yet created, is left as it is.
     */
    public void refreshLessonFragments() {
        for (int i = 0; i < this.childFragments.size(); i++) {
            if (this.childFragments.get(i) instanceof RecordLessonFragment) {
                ((RecordLessonFragment) this.childFragments.get(i)).reloadCategories();
            } else if (this.childFragments.get(i) instanceof LiveLessonFragment) {
                ((LiveLessonFragment) this.childFragments.get(i)).reload();
            } else if (this.childFragments.get(i) instanceof ClassLessonFragment) {
                ((ClassLessonFragment) this.childFragments.get(i)).refresh();
            }
        }
    }

    /**
     * getTabAt returns null for an out-of-range index, so such a call does nothing.
     */
    void selectTab(int i) {
        TabLayout.Tab tab = this.tabLayout.getTabAt(i);
        if (tab != null) {
            tab.select();
        }
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // A tab without a custom view keeps its default look.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_name);
        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_indicator);
        if (selected) {
            textView.setTextSize(17.0f);
            imageView.setVisibility(View.VISIBLE);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextSize(16.0f);
            imageView.setVisibility(View.INVISIBLE);
            textView.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Page count and page classes follow the same live-hidden rule as the tab titles, so the two
     * must change together.
     */
    class LessonPagerAdapter extends FragmentPagerAdapter {
        public LessonPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            if (DeviceUtils.isLiveLessonHidden()) {
                return HomeFragment.this.lessonTypeClasses.length - 1;
            }
            return HomeFragment.this.lessonTypeClasses.length;
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter
        public Fragment getItem(int i) {
            Class<?>[] clsArr;
            // Appends a new page only when i is at most the list size. On the first pass through
            // 0, 1, 2, 3, each call appends at index i. Example with live hidden: i=2 appends an
            // instance of lessonTypeClasses[3], ClassLessonFragment, which refreshLessonFragments
            // later reaches through refresh().
            if (i <= HomeFragment.this.childFragments.size()) {
                if (i == 0 || i == 1) {
                    HomeFragment.this.childFragments.add(Fragment.instantiate(HomeFragment.this.getContext(), HomeFragment.this.lessonTypeClasses[i].getName()));
                } else if (i == 2) {
                    ArrayList<Fragment> arrayList = HomeFragment.this.childFragments;
                    Context context = HomeFragment.this.getContext();
                    int classIndex = i;
                    if (DeviceUtils.isLiveLessonHidden()) {
                        clsArr = HomeFragment.this.lessonTypeClasses;
                        classIndex++;
                    } else {
                        clsArr = HomeFragment.this.lessonTypeClasses;
                    }
                    arrayList.add(Fragment.instantiate(context, clsArr[classIndex].getName()));
                } else if (i == 3) {
                    HomeFragment.this.childFragments.add(Fragment.instantiate(HomeFragment.this.getContext(), HomeFragment.this.lessonTypeClasses[i].getName()));
                }
            }
            // If a page is requested before the pages ahead of it, i is past the end of the list
            // and get(i) throws IndexOutOfBoundsException.
            return HomeFragment.this.childFragments.get(i);
        }
    }
}
