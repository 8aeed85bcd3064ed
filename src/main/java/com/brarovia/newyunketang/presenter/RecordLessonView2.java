/*
 * Two callbacks: showRecordLesson takes a RecordLessonEntity, and onRecordFinished signals the
 * end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

public interface RecordLessonView2 {
    void showRecordLesson(RecordLessonEntity data);
    void onRecordFinished();
}
