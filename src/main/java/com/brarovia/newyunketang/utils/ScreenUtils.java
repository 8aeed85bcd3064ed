/*
 * Reads the display size in pixels and the density scale from the system Resources, so callers
 * need no Context.
 */
package com.brarovia.newyunketang.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸（像素）与密度
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity() {
        // density scales dp to pixels: at 2.0, 48dp is 96 pixels.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
