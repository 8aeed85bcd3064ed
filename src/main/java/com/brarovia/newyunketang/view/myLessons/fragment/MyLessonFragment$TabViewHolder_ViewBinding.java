/*
 * Fills a TabViewHolder's tabNameTV and tabIndicatorIV from the tab_name and tab_indicator views
 * of an inflated tab layout, and clears both in unbind.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class MyLessonFragment$TabViewHolder_ViewBinding implements Unbinder
{
    private MyLessonFragment.TabViewHolder target;

    public MyLessonFragment$TabViewHolder_ViewBinding(MyLessonFragment
            .TabViewHolder target, View source)
    {
        this.target = target;
        // Throws if the inflated tab view lacks tab_name, or if it is not a TextView.
        target.tabNameTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
        target.tabIndicatorIV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyLessonFragment.TabViewHolder target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabNameTV = null;
        target.tabIndicatorIV = null;
    }
}
