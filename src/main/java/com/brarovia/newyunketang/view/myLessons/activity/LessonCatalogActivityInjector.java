/*
 * Static setters that place presenter objects into fields of a LessonCatalogActivity, one field
 * per method; they must run before the activity reads those fields, and neither method checks for
 * null.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;


public final class LessonCatalogActivityInjector {


    public static void injectCatalogPresenter(LessonCatalogActivity instance,
                                              LocalVideoPresenterImpl authPresenter) {
        instance.authPresenter = authPresenter;
    }

    public static void injectLessonPresenter(LessonCatalogActivity instance,
                                             CatalogPresenterImpl catalogPresenter) {
        instance.catalogPresenter = catalogPresenter;
    }
}
