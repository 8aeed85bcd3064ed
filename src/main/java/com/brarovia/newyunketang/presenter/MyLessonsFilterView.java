/*
 * Callbacks for three filtered lesson lists (recent, finished and unfinished), plus a single call
 * that hides the filter loading indicator.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

public interface MyLessonsFilterView {

    void showRecentLessons(MyLessonsEntity result);

    void showFinishedLessons(MyLessonsEntity result);

    void showUnfinishedLessons(MyLessonsEntity result);

    void hideMyLessonsFilterLoading();

}
