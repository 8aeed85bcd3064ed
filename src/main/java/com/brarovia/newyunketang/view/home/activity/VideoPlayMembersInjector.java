/*
 * Three static setters give a VideoPlayActivity its local video, watermark and Q&A presenters,
 * each written straight into the matching field. No setter reads another field, so they may run in
 * any order. A null argument is stored as it is.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

public final class VideoPlayMembersInjector {
    
    public static void injectImportPresenter(VideoPlayActivity instance, LocalVideoPresenterImpl presenter) {
        instance.localVideoPresenter = presenter;
    }
    
    public static void injectLessonPresenter(VideoPlayActivity instance, WatermarkPresenterImpl presenter) {
        instance.watermarkPresenter = presenter;
    }
    
    public static void injectReviewPresenter(VideoPlayActivity instance, QaPresenter presenter) {
        instance.qaPresenter = presenter;
    }
}
