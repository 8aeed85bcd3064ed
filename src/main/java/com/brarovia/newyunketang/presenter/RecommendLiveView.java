/*
 * Callbacks for RecommendLivePresenter: recommended lives, then a finish signal after any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;

public interface RecommendLiveView {
    void showRecommendLive(RecommendLiveEntity data);
    void onRecommendFinished();
}
