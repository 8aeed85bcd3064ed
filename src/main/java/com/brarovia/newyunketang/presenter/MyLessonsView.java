/*
 * Callbacks MyLessonsPresenter uses to show courses and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

public interface MyLessonsView {

    void showMyLessons(MyLessonsEntity result, boolean fromRefresh);

    void hideLoading();

}
