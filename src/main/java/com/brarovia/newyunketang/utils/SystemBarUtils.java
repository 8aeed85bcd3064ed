/*
 * Adjusts status and navigation bar appearance and measures their heights so layouts can pad
 * content that is drawn under translucent or transparent bars. Heights come from framework
 * resources looked up by name or through reflection, and every lookup falls back to 0 when it
 * fails. The setters change window flags or decor system-UI flags based on the API level.
 * setLightStatusBar and setFullScreenLayout replace the decor flags instead of adding to them, so
 * calling one after setTransparentStatusBar removes flags that the earlier call set.
 */
package com.brarovia.newyunketang.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemBarUtils {

    /**
     * Returns the navigation bar height in pixels, or 0 when the bar is judged absent or the
     * dimension resource is not found. It first reads the framework's config bool and then lets a
     * system property, read by reflection, override it.
     */
    private static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");

        // getIdentifier returns 0 when no such resource exists, and in that case the bar is
        // treated as absent unless the property says otherwise.
        boolean hasNavigationBar = resourceId > 0 ? resources.getBoolean(resourceId) : false;
        // The qemu.hw.mainkeys system property overrides the resource config
        try {
            // SystemProperties is not public API, so it is reached by reflection, and any failure
            // keeps the resource-based answer.
            Class systemPropertiesClazz = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClazz.getMethod("get", String.class);
            String whatis = "qemu.hw.mainkeys";
            // get is static, so the receiver passed to invoke is ignored.
            String flag = (String) getMethod.invoke(systemPropertiesClazz, whatis);
            // "1" forces the bar off and "0" forces it on, while any other value keeps the
            // resource result.
            if ("1".equals(flag)) {
                hasNavigationBar = false;
            } else if ("0".equals(flag)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int navigationBarHeight = 0;
        int id = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        // Both checks are required, so a bar that exists but is configured hidden reports 0.
        if (id > 0 && hasNavigationBar) {
            navigationBarHeight = resources.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /**
     * Measures the requested bar heights once and then pads every non-null view. With
     * replacePadding set, left and right padding become 0 and top and bottom equal the heights;
     * otherwise the heights are added, e.g. a top padding of 8 with a status bar of 24 gives 32.
     * Calling it twice in add mode adds the height twice.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void applyPadding(Activity activity,
                                     boolean applyStatusBar,
                                     boolean applyNavigationBar,
                                     boolean replacePadding,
                                     View... views) {

        if (views == null || views.length < 1) {
            return;
        }

        // Before KitKat no translucent bars can be set, so content never sits under them and no
        // padding is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        int statusDimen = 0;
        int navigationDimen = 0;
        if (applyStatusBar) {
            int statusBarHeight = getStatusBarHeight(activity);
            statusDimen = statusBarHeight;
        }
        if (applyNavigationBar) {
            navigationDimen = getNavigationBarHeight(activity);
        }

        for (View view : views) {
            if (view == null) {
                continue;
            }

            if (replacePadding) {
                view.setPadding(
                        0, statusDimen, 0, navigationDimen);
            } else {
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop() + statusDimen,
                        view.getPaddingRight(),
                        view.getPaddingBottom() + navigationDimen);
            }
        }
    }

    /**
     * Adds the status bar height to each view's existing top padding and leaves the other sides
     * and the navigation bar untouched.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyStatusBarPadding(Activity activity, View... views) {
        applyPadding(activity, true, false, false, views);
    }

    /**
     * Reads the integer id of the internal status_bar_height dimension from the hidden R$dimen
     * class by reflection, then converts it to pixels through the activity's resources. It returns
     * 0 below API 19 or when any reflective step throws.
     */
    public static int getStatusBarHeight(Activity activity) {
        int height = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            Class<?> c = null;
            Object obj = null;
            Field field = null;
            int x = 0;
            try {
                c = Class.forName("com.android.internal.R$dimen");
                obj = c.newInstance();
                field = c.getField("status_bar_height");
                x = Integer.parseInt(field.get(obj).toString());
                height = activity.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return height;
    }

    /**
     * On API 23 and above the status bar becomes fully transparent and content is laid out beneath
     * it, with existing decor flags kept through the OR. On API 19 to 22 only the translucent flag
     * is added, and below 19 nothing changes.
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();

            // The window ignores setStatusBarColor while FLAG_TRANSLUCENT_STATUS is set or
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is missing, so both flag changes must come before
            // the color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

            View decor = window.getDecorView();
            int ui = decor.getSystemUiVisibility();
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(ui);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int ui = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(ui);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setFullScreenLayout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
