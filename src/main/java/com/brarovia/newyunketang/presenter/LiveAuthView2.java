/*
 * Callbacks that receive a LiveAuthEntity with an isDefaultLoad flag, and a notice that
 * authorization has finished.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveAuthEntity;

public interface LiveAuthView2 {

    void showLiveAuth(LiveAuthEntity entity, boolean isDefaultLoad);

    void onAuthFinished();
}
