/*
 * Connects MyLessonFragment to its layout. It fills tabLayout and viewPager, loads the
 * my_lesson_type string array into myLessonType, and sends clicks on download_manager to the
 * fragment's onClick. unbind clears the two view fields and detaches the click listener but leaves
 * myLessonType set.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class MyLessonFragment_ViewBinding implements Unbinder
{
    private MyLessonFragment target;
    /**
     * Kept so unbind can remove the click listener after target is cleared.
     */
    private View downloadManagerView;

    public MyLessonFragment_ViewBinding(MyLessonFragment target, View
            source)
    {
        this.target = target;
        target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The view is looked up only as a click target; no field on the fragment receives it.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.download_manager, "method 'onClick'");
        downloadManagerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Read during binding, so myLessonType is ready when initViews builds the tab titles.
        target.myLessonType = source.getContext().getResources().getStringArray(R.array.my_lesson_type);
    }

    @Override
    public void unbind() {
        MyLessonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listener drops the anonymous listener's reference to the fragment.
        downloadManagerView.setOnClickListener(null);
        downloadManagerView = null;
    }
}
