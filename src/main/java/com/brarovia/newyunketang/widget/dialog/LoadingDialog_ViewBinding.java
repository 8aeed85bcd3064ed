/*
 * Supplies LoadingDialog's only view, the image at R.id.img, and clears it on unbind. The lookup
 * throws if that id is missing or is not an ImageView, and a second unbind throws
 * IllegalStateException.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
        this.target = target;
        target.imgIV = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIV = null;
    }
}
