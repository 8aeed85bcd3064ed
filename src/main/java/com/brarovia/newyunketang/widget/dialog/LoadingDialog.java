/*
 * Shows a blocking loading indicator. initViews makes the dialog ignore both back presses and
 * outside touches, then Glide loads the loading drawable into imgIV, which
 * LoadingDialog_ViewBinding supplies.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.widget.ImageView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.GlideUtils;

public class LoadingDialog extends BaseDialogFragment {
    ImageView imgIV;

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initViews() {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        GlideUtils.getRequestManager(this).load(R.drawable.loading).into(imgIV);
    }

    @Override
    protected Integer getThemeRes() {
        // Uses a no-dim theme. Width and height return null and are left to the base class.
        return R.style.custom_dialog_no_dim;
    }

    @Override
    protected Integer getDialogHeight() {
        return null;
    }

    @Override
    protected Integer getDialogWidth() {
        return null;
    }
}
