/*
 * Gives a MainActivity its version-check presenter by assigning the versionPresenter field
 * directly; nothing is validated.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.VersionCheckPresenterImpl;

public final class MainMembersInjector {
    
    public static void injectMainPresenter(MainActivity instance, VersionCheckPresenterImpl presenter) {
        instance.versionPresenter = presenter;
    }
}
