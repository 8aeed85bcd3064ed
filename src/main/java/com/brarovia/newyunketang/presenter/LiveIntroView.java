/*
 * Callbacks to display a live introduction and to hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveIntroEntity;

public interface LiveIntroView {

    void showLiveIntro(LiveIntroEntity liveIntroEntity);

    void hideLoading();
}
