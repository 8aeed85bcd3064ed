/*
 * Callbacks for RecordChapterPresenter: chapter data, then a finish signal after any outcome.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;

public interface RecordChapterView {
    void showChapter(RecordLessonChapterEntity data);
    void onChapterFinished();
}
