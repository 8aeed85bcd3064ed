/*
 * Five static setters each write one presenter into one field of a DiscoverDetailActivity, chosen
 * by the parameter type. The mapping is: local video to videoPresenter, catalog to
 * downloadPresenter, watermark to userPresenter, Q&A to playInfoPresenter, and simple status to
 * collectPresenter. Each setter is a bare assignment with no null check. No setter depends on
 * another, so they can run in any order. The fields are written directly, so they must be visible
 * from this package.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

public final class DiscoverDetailMembersInjector {
    
    public static void injectImportPresenter(DiscoverDetailActivity instance, LocalVideoPresenterImpl presenter) {
        instance.videoPresenter = presenter;
    }
    
    public static void injectDiscoverPresenter(DiscoverDetailActivity instance, CatalogPresenterImpl presenter) {
        instance.downloadPresenter = presenter;
    }
    
    public static void injectLessonPresenter(DiscoverDetailActivity instance, WatermarkPresenterImpl presenter) {
        instance.userPresenter = presenter;
    }
    
    public static void injectReviewPresenter(DiscoverDetailActivity instance, QaPresenter presenter) {
        instance.playInfoPresenter = presenter;
    }
    
    public static void injectDetailPresenter(DiscoverDetailActivity instance, SimpleStatusPresenter presenter) {
        instance.collectPresenter = presenter;
    }
}
