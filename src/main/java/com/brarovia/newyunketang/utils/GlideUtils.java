package com.brarovia.newyunketang.utils;

import android.content.Context;

/**
 * Each cast throws ClassCastException unless the library returns an AppRequestManager.
 */
public final class GlideUtils {

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.e_2.e(context);
    }

    public static AppRequestManager getRequestManager(androidx.fragment.a.d_2 fragment) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(fragment);
    }

    public static AppRequestManager getRequestManager(androidx.fragment.a.e_2 activity) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(activity);
    }
}
