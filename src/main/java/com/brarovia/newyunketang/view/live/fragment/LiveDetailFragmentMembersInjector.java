/*
 * Assigns a LiveIntroPresenter2 straight into the presenter field of a LiveDetailFragment, as an
 * injection helper.
 */
package com.brarovia.newyunketang.view.live.fragment;

import com.brarovia.newyunketang.presenter.LiveIntroPresenter2;

public final class LiveDetailFragmentMembersInjector {
    public static void injectPresenter(LiveDetailFragment liveDetailFragment, LiveIntroPresenter2 liveIntroPresenter2) {
        liveDetailFragment.presenter = liveIntroPresenter2;
    }
}
