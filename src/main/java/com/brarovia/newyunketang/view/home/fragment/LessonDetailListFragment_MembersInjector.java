/*
 * Three independent setters fill the presenter fields of a LessonDetailListFragment: class
 * categories, record chapters and chapter videos. Each assigns its argument directly, so they can
 * run in any order.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.ChapterVideosPresenter;
import com.brarovia.newyunketang.presenter.ClassCategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordChapterPresenter;

public final class LessonDetailListFragment_MembersInjector {
  public static void injectClassPresenter(LessonDetailListFragment instance,
      ClassCategoryPresenterImpl classPresenter) {
    instance.classPresenter = classPresenter;
  }

  public static void injectRecordPresenter(LessonDetailListFragment instance,
      RecordChapterPresenter recordPresenter) {
    instance.recordPresenter = recordPresenter;
  }

  /**
   * The field named chapterDownloader holds a ChapterVideosPresenter, so search by type when
   * tracing where it is used.
   */
  public static void injectChapterDownloader(LessonDetailListFragment instance,
      ChapterVideosPresenter chapterDownloader) {
    instance.chapterDownloader = chapterDownloader;
  }
}
