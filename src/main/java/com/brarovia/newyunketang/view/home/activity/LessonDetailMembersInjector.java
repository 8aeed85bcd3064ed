/*
 * Six static setters each place one presenter into a field of a LessonDetailActivity, one per
 * presenter type: local video, watermark, lesson intro, lesson action, Q&A and status. Each setter
 * is a plain field write with no null check. Calling a setter again overwrites its field, and the
 * activity uses whatever was written last. None of the setters reads another field, so the order
 * of the calls does not matter.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LessonActionPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

public final class LessonDetailMembersInjector {
    
    public static void injectImportPresenter(LessonDetailActivity instance, LocalVideoPresenterImpl presenter) {
        instance.localVideoPresenter = presenter;
    }
    
    public static void injectLessonPresenter(LessonDetailActivity instance, WatermarkPresenterImpl presenter) {
        instance.watermarkPresenter = presenter;
    }
    
    /**
     * The intro presenter goes into introPresenter. Follow the parameter type here, not the method
     * name.
     */
    public static void injectSearchPresenter(LessonDetailActivity instance, LessonDetailIntroPresenterImpl presenter) {
        instance.introPresenter = presenter;
    }
    
    public static void injectDetailPresenter(LessonDetailActivity instance, LessonActionPresenterImpl presenter) {
        instance.actionPresenter = presenter;
    }
    
    public static void injectReviewPresenter(LessonDetailActivity instance, QaPresenter presenter) {
        instance.qaPresenter = presenter;
    }
    
    public static void injectDiscoverPresenter(LessonDetailActivity instance, SimpleStatusPresenter presenter) {
        instance.statusPresenter = presenter;
    }
}
