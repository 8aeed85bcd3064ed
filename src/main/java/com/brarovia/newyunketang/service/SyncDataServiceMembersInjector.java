/*
 * Static helpers that set a SyncDataService's download and sync presenters; each call overwrites
 * the field with no check, so both calls must come before the service reads them, and passing null
 * leaves that presenter null.
 */
package com.brarovia.newyunketang.service;

import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;

/**
 * Sets the package-private presenter fields of SyncDataService, so it must stay in the same
 * package.
 */
public final class SyncDataServiceMembersInjector {

	public static void injectDownloadPresenter(SyncDataService instance, LocalVideoPresenterImpl downloadPresenter) {
		instance.downloadPresenter = downloadPresenter;
	}

	public static void injectSyncPresenter(SyncDataService instance, WatermarkPresenterImpl syncPresenter) {
		instance.syncPresenter = syncPresenter;
	}
}
