/*
 * Callbacks LivePresenter uses to show live lessons and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivesEntity;

public interface LiveView {

    void showLives(LivesEntity result);

    void hideLoading();

}
