/*
 * Supplies the collection screen's pages: one tab title per entry of the given name array, and at
 * each position a MyCollectFragment told through its arguments which lesson type it is for.
 * Fragments are built on the first getItem call for a position and kept in a three-slot array, so
 * later calls for that position return the same instance.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

public class MyCollectPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position; a slot stays null until getItem first builds that page.
     */
    private final Fragment[] fragments = new Fragment[3];
    private String[] tabNames;

    public MyCollectPagerAdapter(FragmentManager fm, String[] tabName) {
        super(fm);
        tabNames = tabName;
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title for position i is tabNames[i]; the activity reads these back to label its
        // custom tab views.
        return tabNames[position];
    }

    @Override
    public Fragment getItem(int position) {
        // A new Bundle is made on each call but is attached only when the slot is still empty.
        Bundle args = new Bundle();
        if (fragments[position] == null) {
            // Position 1 gets the live lesson type and 2 the class type; 0 falls to the default
            // branch and gets the recorded type, all under the same argument key.
            switch (position) {
                case 1:
                    fragments[position] = new MyCollectFragment();
                    args.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                    fragments[position].setArguments(args);
                    break;
                case 2:
                    fragments[position] = new MyCollectFragment();
                    args.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                    fragments[position].setArguments(args);
                    break;
                default:
                    fragments[position] = new MyCollectFragment();
                    args.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                    fragments[position].setArguments(args);
                    break;
            }
        }
        return fragments[position];
    }
}
