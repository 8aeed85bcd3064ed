package com.brarovia.newyunketang.widget.dialog;

import com.brarovia.newyunketang.presenter.ShareUrlPresenter;

import f.b;

/**
 * Assigns the presenter field directly, so that field must stay non-private and in this package.
 */
public final class ShareDialogMembersInjector implements b<ShareDialog> {
  public static void injectPresenter(ShareDialog instance, ShareUrlPresenter presenter) {
    instance.presenter = presenter;
  }
}
