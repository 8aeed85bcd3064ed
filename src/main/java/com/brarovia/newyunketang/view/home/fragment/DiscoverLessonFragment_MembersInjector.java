/*
 * Six static setters, one per presenter type, each storing its argument in the matching
 * DiscoverLessonFragment field. The setters are independent of one another, so they can run in any
 * order. Nothing is validated, so a null argument is stored as given. The fragment keeps the
 * banner, record lesson, lesson info, recommended live, all lessons and category presenters in
 * separate fields.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.AllLessonsPresenter;
import com.brarovia.newyunketang.presenter.BannerPresenterImpl;
import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.RecommendLivePresenter;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;

/**
 * Writes each presenter field directly, so these fields must stay non-private in this package.
 */
public final class DiscoverLessonFragment_MembersInjector {
  public static void injectBannerPresenter(DiscoverLessonFragment instance,
      BannerPresenterImpl bannerPresenter) {
    instance.bannerPresenter = bannerPresenter;
  }

  /**
   * The field named lessonPresenter takes a RecordLessonPresenterImpl; the lesson-info presenter
   * goes through injectLessonInfoPresenter instead.
   */
  public static void injectLessonPresenter(DiscoverLessonFragment instance,
      RecordLessonPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }

  public static void injectLessonInfoPresenter(DiscoverLessonFragment instance,
      LessonInfoPresenterImpl lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }

  public static void injectRecommendLivePresenter(DiscoverLessonFragment instance,
      RecommendLivePresenter recommendLivePresenter) {
    instance.recommendLivePresenter = recommendLivePresenter;
  }

  public static void injectAllLessonsPresenter(DiscoverLessonFragment instance,
      AllLessonsPresenter allLessonsPresenter) {
    instance.allLessonsPresenter = allLessonsPresenter;
  }

  /**
   * categoryPresenter is a CategoryPresenterImpl and is separate from allLessonsPresenter,
   * although both may concern lesson listings.
   */
  public static void injectCategoryPresenter(DiscoverLessonFragment instance,
      CategoryPresenterImpl categoryPresenter) {
    instance.categoryPresenter = categoryPresenter;
  }
}
