/*
 * Holds a RecordChapterView for FragmentProvider, which throws when the stored view is null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.RecordChapterView;

public class FragmentModule3 {
    private RecordChapterView fragment3;
    public FragmentModule3(RecordChapterView fragment3) {
        this.fragment3 = fragment3;
    }

    public RecordChapterView getFragment3() {
        return fragment3;
    }
}
