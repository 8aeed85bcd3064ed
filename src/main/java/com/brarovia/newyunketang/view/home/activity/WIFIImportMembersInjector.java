/*
 * Writes the local video presenter straight into a WIFIImportActivity's presenter field, which
 * startUpload later uses for authorization.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;

public final class WIFIImportMembersInjector {
    
    public static void injectImportPresenter(WIFIImportActivity instance, LocalVideoPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
