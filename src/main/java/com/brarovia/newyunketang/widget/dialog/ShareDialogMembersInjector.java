/*
 * Assigns ShareDialog's package-visible presenter field, which fillShareData uses to request the
 * share link.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.brarovia.newyunketang.presenter.ShareUrlPresenter;

public final class ShareDialogMembersInjector {
  public static void injectPresenter(ShareDialog instance, ShareUrlPresenter presenter) {
    instance.presenter = presenter;
  }
}
