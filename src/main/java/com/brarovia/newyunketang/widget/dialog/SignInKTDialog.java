/*
 * Declares a final dialog fragment whose onClick and base-class hooks each throw as soon as they
 * are called.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import com.brarovia.newyunketang.base.BaseDialogFragment;

public final class SignInKTDialog extends BaseDialogFragment {
    public final void onClick(View view) {
        // throw null raises a NullPointerException at runtime.
        throw null;
    }

    protected Integer getLayoutRes() {
        throw new AbstractMethodError();
    }

    protected Integer getThemeRes() {
        throw new AbstractMethodError();
    }

    protected Integer getDialogHeight() {
        throw new AbstractMethodError();
    }

    protected Integer getDialogWidth() {
        throw new AbstractMethodError();
    }

    protected void initViews() {
        throw new AbstractMethodError();
    }
}
