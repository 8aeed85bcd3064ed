/*
 * Static helpers that write presenters straight into a DownloadService; each call overwrites the
 * field with no check, so injection must finish before the service uses the presenters, and a null
 * argument leaves that field null.
 */
package com.brarovia.newyunketang.service;

import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.QaPresenter;

/**
 * Sets the package-private presenter fields of DownloadService, so it must stay in the same
 * package.
 */
public final class DownloadServiceMembersInjector {

	public static void injectDownloadPresenter(DownloadService instance, LocalVideoPresenterImpl downloadPresenter) {
		instance.downloadPresenter = downloadPresenter;
	}

	public static void injectAuthPresenter(DownloadService instance, QaPresenter authPresenter) {
		instance.authPresenter = authPresenter;
	}
}
