/*
 * Returns Glide request managers for a context, fragment or activity, cast to AppRequestManager.
 * The cast throws ClassCastException unless Glide is configured to create AppRequestManager
 * instances.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;

public final class GlideUtils {

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static AppRequestManager getRequestManager(androidx.fragment.app.Fragment fragment) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(fragment);
    }

    public static AppRequestManager getRequestManager(androidx.fragment.app.FragmentActivity activity) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(activity);
    }
}
