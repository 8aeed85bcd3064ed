/*
 * Binds MessageActivity's tab layout and pager, routes back clicks to its onClick through a
 * debouncing listener, and loads the tab title array from resources; unbind clears the views and
 * listener and can run only once.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.tabs.TabLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;
    private View backView;

    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException if tab_layout or view_pager is missing or of the wrong
        // type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The title array is read through the layout's context; setupViewPager indexes it per tab,
        // so its length sets how many pages exist.
        Context context = source.getContext();
        target.messageTabName = context.getResources().getStringArray(R.array.message_tab_name);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener drops the back view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
