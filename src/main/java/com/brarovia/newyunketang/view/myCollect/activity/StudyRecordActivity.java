/*
 * Shows the study record screen: initViews sets a light status bar and then links a ViewPager of
 * record pages to a TabLayout whose tabs use custom views. setupViewPager needs tabLayout,
 * viewPager and collectTabName already filled by StudyRecordActivity_ViewBinding. Each tab view
 * holds a name and an indicator. The selected tab draws its name fake-bold with the indicator
 * visible, and the others draw plain with it invisible. createTabView sets the starting look, and
 * the selection listener keeps it in step afterwards.
 */
package com.brarovia.newyunketang.view.myCollect.activity;

import android.annotation.SuppressLint;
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
import com.brarovia.newyunketang.view.myCollect.adapter.StudyRecordPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * 学习记录界面
 */
public class StudyRecordActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    String[] collectTabName;

    private void setupViewPager() {
        // Keeps up to three pages on each side of the current one alive, so going back to a nearby
        // tab reuses its fragment rather than rebuilding it.
        viewPager.setOffscreenPageLimit(3);
        StudyRecordPagerAdapter pagerAdapter = new StudyRecordPagerAdapter(getSupportFragmentManager(), collectTabName);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager, one per adapter page; index 0 is where the
        // pager starts, so only it is built in the selected style.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            @SuppressWarnings("ConstantConditions") TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getPageTitle returns collectTabName at the same index, so tab i is labelled
            // collectTabName[i].
            if (tab != null) tab.setCustomView(createTabView(pagerAdapter.getPageTitle(i).toString(), i == 0));
        }
        // Added after the custom views exist, so the initial selection is not reported here; for
        // example, moving from tab 0 to tab 1 fires unselect for 0 and then select for 1.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
            }
        });
    }

    private View createTabView(String tabName, boolean select) {
        // A null parent is passed because setCustomView attaches the view to the tab itself.
        @SuppressLint("InflateParams")
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder holder = new TabViewHolder(itemView);
        holder.tabNameTV.setText(tabName);
        TextPaint tp = holder.tabNameTV.getPaint();
        if (select) {
            tp.setFakeBoldText(true);
            holder.tabIndicatorIV.setVisibility(View.VISIBLE);
        } else {
            tp.setFakeBoldText(false);
            holder.tabIndicatorIV.setVisibility(View.INVISIBLE);
        }
        return itemView;
    }

    private void updateTabState(TabLayout.Tab tab, boolean select) {
        // Tabs without a custom view are skipped; otherwise the view must contain both tab_name
        // and tab_indicator.
        if (tab.getCustomView() == null) return;
        TextView tabNameTV = tab.getCustomView().findViewById(R.id.tab_name);
        ImageView tabIndicatorIV = tab.getCustomView().findViewById(R.id.tab_indicator);
        if (select) {
            tabNameTV.getPaint().setFakeBoldText(true);
            tabIndicatorIV.setVisibility(View.VISIBLE);
        } else {
            tabNameTV.getPaint().setFakeBoldText(false);
            tabIndicatorIV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        setupViewPager();
    }

    /**
     * Wired to the back view's click; finishing the activity is its only effect, whatever view is
     * passed.
     */
    public void onClick(View view) {
        finish();
    }

    // Fields are filled by StudyRecordActivity$TabViewHolder_ViewBinding
    class TabViewHolder {
        TextView tabNameTV;
        ImageView tabIndicatorIV;

        public TabViewHolder(View itemView) {
            // Binding fills tabNameTV and tabIndicatorIV at once, so createTabView can use them
            // when the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

}
