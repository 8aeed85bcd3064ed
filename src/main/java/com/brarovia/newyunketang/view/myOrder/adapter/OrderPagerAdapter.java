/*
 * Supplies the order pager's pages: one title per entry of the titles array and one
 * MyOrderFragment per position. Each fragment's arguments tell it which order status to list:
 * position 0 gets 0, 1 gets 1 and 2 gets 99. Fragments are created on first request and cached in
 * a three-slot array, so getItem accepts only positions 0 to 2.
 */
package com.brarovia.newyunketang.view.myOrder.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;


    /**
     * Caches fragments so getItem() returns the same instance for a position; refreshPage relies on
     * this.
     */
    private final Fragment[] fragments = new Fragment[3];

    public OrderPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    // page count
    @Override
    public int getCount() {
        // Follows the titles array, so getCount and the three fragment slots must stay in step.
        return titles.length;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {

        return titles[position];
    }



    // page fragment, created once per position
    @Override
    public Fragment getItem(int position) {

        // A fresh Bundle is built on every call but is used only when the slot is still empty.
        Bundle bundle = new Bundle();
        if(fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MyOrderFragment();
                    bundle.putInt("MyOrderFragment_EXTRA_ORDER_STATUS", 0);
                    fragments[position].setArguments(bundle);
                    break;
                case 1:
                    fragments[position] = new MyOrderFragment();
                    bundle.putInt("MyOrderFragment_EXTRA_ORDER_STATUS", 1);
                    this.fragments[position].setArguments(bundle);
                    break;
                case 2:
                    fragments[position] = new MyOrderFragment();
                    bundle.putInt("MyOrderFragment_EXTRA_ORDER_STATUS", 99);
                    this.fragments[position].setArguments(bundle);
                    break;
                default:
            }
        }
        return fragments[position];
    }
}
