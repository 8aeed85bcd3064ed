/*
 * Holds a LessonStatusView for HeadUploadProvider, which rejects a null one at provide time.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.LessonStatusView;

public class HeadUploadModule {
    private LessonStatusView headUpload;
    public HeadUploadModule(LessonStatusView headUpload) {
        this.headUpload = headUpload;
    }

    public LessonStatusView getHeadUpload() {
        return headUpload;
    }
}
