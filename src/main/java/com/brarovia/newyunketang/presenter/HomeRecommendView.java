/*
 * Callbacks HomeRecommendPresenter uses to show recommendations and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;

public interface HomeRecommendView {

    void showHomeRecommend(HomeRecommendEntity result);

    void hideLoading();

}
