/*
 * Declares the single method that fills a ShareDialog's injected presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.widget.dialog.ShareDialog;

public interface ShareDialogInjector {
  void inject(ShareDialog dialog);
}
