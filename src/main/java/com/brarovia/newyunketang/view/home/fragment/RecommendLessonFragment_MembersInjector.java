/*
 * Four static setters fill a RecommendLessonFragment's banner, lesson intro, lesson info and home
 * recommend presenter fields. Each is a single assignment with no checks, and they do not depend
 * on one another.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.BannerPresenterImpl;
import com.brarovia.newyunketang.presenter.HomeRecommendPresenter;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;

public final class RecommendLessonFragment_MembersInjector {
  public static void injectBannerPresenter(RecommendLessonFragment instance,
      BannerPresenterImpl bannerPresenter) {
    instance.bannerPresenter = bannerPresenter;
  }

  /**
   * The field named lessonEnterPresenter holds a LessonDetailIntroPresenterImpl, so the name
   * differs from the type.
   */
  public static void injectLessonEnterPresenter(RecommendLessonFragment instance,
      LessonDetailIntroPresenterImpl lessonEnterPresenter) {
    instance.lessonEnterPresenter = lessonEnterPresenter;
  }

  public static void injectLessonInfoPresenter(RecommendLessonFragment instance,
      LessonInfoPresenterImpl lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }

  public static void injectHomePresenter(RecommendLessonFragment instance,
      HomeRecommendPresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
