package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Requires an ImageView with id img, and construction throws if it is missing.
 */
public class LoadingDialog_ViewBinding implements Unbinder {
    public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
        target.imgIV = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgIV'", ImageView.class);
    }
}
