/*
 * Holds a CollectView that is fixed at construction; StudyRecordProvider reads it through
 * getStudyRecord.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.CollectView;

public class StudyRecordModule {
    private CollectView studyRecord;
    public StudyRecordModule(CollectView studyRecord) {
        this.studyRecord = studyRecord;
    }

    public CollectView getStudyRecord() {
        return studyRecord;
    }
}
