/*
 * Static setters that write the two presenter fields of LiveProgramTableFragment directly; they
 * sit in the same package because those fields are package-private.
 */
package com.brarovia.newyunketang.view.live.fragment;

import com.brarovia.newyunketang.presenter.LiveVideosPresenter;
import com.brarovia.newyunketang.presenter.ReplayUrlPresenterImpl;

public final class LiveProgramTableFragmentMembersInjector {
    /**
     * Sets the presenter used for replay URL requests.
     */
    public static void injectReplayPresenter(LiveProgramTableFragment liveProgramTableFragment, ReplayUrlPresenterImpl replayUrlPresenterImpl) {
        liveProgramTableFragment.replayPresenter = replayUrlPresenterImpl;
    }

    public static void injectPresenter(LiveProgramTableFragment liveProgramTableFragment, LiveVideosPresenter liveVideosPresenter) {
        liveProgramTableFragment.presenter = liveVideosPresenter;
    }
}
