package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class MyLessonFragment_ViewBinding implements Unbinder
{
    public MyLessonFragment_ViewBinding(MyLessonFragment target, View
            source)
    {
        target.tabLayout = butterknife.b.c_2.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = butterknife.b.c_2.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // download_manager only gets a click handler and is not stored in a field.
        View view = butterknife.b.c_2.a(source, R.id.download_manager, "method 'onClick'");
        view.setOnClickListener(new butterknife.b.b()
        {
            @Override
            public void a(View v)
            {
                target.onClick(v);
            }
        });
        // Read at bind time; initView indexes it up to 3, so the array needs at least four
        // entries.
        target.myLessonType = source.getContext().getResources().getStringArray(R.array.my_lesson_type);
    }
}
