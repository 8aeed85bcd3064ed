/*
 * Callbacks for showing lesson information and hiding its loading state.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonInfoEntity;

public interface LessonInfoView {

    void showLessonInfo(LessonInfoEntity lessonInfoEntity);

    void hideLoading8();
}
