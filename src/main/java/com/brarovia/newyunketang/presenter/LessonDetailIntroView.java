/*
 * Callbacks for a lesson intro: the intro reply arrives with a BaseLessonInfo, and hideLoading6
 * ends loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;

public interface LessonDetailIntroView {
    void showLessonDetailIntro(LessonDetailIntroEntity lessonDetailIntroEntity, BaseLessonInfo baseLessonInfo);

    void hideLoading6();
}
