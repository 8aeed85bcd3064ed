/*
 * Holds the ShareUrlView given at construction and returns it unchanged from getDialog.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.ShareUrlView;

public class DialogModule {
    private ShareUrlView dialog;
    public DialogModule(ShareUrlView dialog) {
        this.dialog = dialog;
    }

    public ShareUrlView getDialog() {
        return dialog;
    }
}
