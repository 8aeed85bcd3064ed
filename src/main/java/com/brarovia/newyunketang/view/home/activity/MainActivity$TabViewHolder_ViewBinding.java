/*
 * Fills a MainActivity.TabViewHolder with the icon and name views of one inflated tab layout.
 * MainActivity's createTabView uses both fields as soon as the holder is built.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MainActivity$TabViewHolder_ViewBinding implements Unbinder {

    public MainActivity$TabViewHolder_ViewBinding(MainActivity.TabViewHolder target, View source) {
        target.tabIconIV = Utils.findRequiredViewAsType(source, R.id.tab_icon, "field 'tabIconIV'", ImageView.class);
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
