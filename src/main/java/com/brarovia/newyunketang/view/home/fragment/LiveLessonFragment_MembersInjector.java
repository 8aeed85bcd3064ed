/*
 * Writes three presenters into a LiveLessonFragment: the lesson intro, live playback and live
 * presenters. Each method is a plain field store with no checks.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LivePlaybackPresenter;
import com.brarovia.newyunketang.presenter.LivePresenter;

public final class LiveLessonFragment_MembersInjector {
  /**
   * lessonPresenter here is typed LessonDetailIntroPresenterImpl, not a record or info presenter.
   */
  public static void injectLessonPresenter(LiveLessonFragment instance,
      LessonDetailIntroPresenterImpl lessonPresenter) {
    instance.lessonPresenter = lessonPresenter;
  }

  public static void injectLivePlaybackPresenter(LiveLessonFragment instance,
      LivePlaybackPresenter livePlaybackPresenter) {
    instance.livePlaybackPresenter = livePlaybackPresenter;
  }

  public static void injectLivePresenter(LiveLessonFragment instance,
      LivePresenter livePresenter) {
    instance.livePresenter = livePresenter;
  }
}
