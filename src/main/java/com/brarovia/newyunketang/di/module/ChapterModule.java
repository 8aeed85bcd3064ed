/*
 * Holds a ChapterVideosView for ChapterProvider, which throws when the view given here was null.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ChapterVideosView;

public class ChapterModule {
    private ChapterVideosView chapter;
    public ChapterModule(ChapterVideosView chapter) {
        this.chapter = chapter;
    }

    public ChapterVideosView getChapter() {
        return chapter;
    }
}
