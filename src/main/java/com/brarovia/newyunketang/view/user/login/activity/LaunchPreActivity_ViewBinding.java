/*
 * Binds LaunchPreActivity's two brand views, custom_made as an ImageView and normal as a TextView,
 * and copies the app_name string into appName. The string is read from the source view's context
 * resources during binding, so the permission messages can use appName. unbind clears only the two
 * view fields and throws if it is called twice.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchPreActivity_ViewBinding implements Unbinder {

    private LaunchPreActivity target;

    public LaunchPreActivity_ViewBinding(LaunchPreActivity target, View source) {
        this.target = target;
        target.customMadeIV = Utils.findRequiredViewAsType(source, R.id.custom_made, "field 'customMadeIV'", ImageView.class);
        target.normalTV = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normalTV'", TextView.class);
        target.appName = source.getContext().getResources().getString(R.string.app_name);
    }

    @Override
    public void unbind() {
        LaunchPreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customMadeIV = null;
        target.normalTV = null;
    }
}
