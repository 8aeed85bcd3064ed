/*
 * Static checks on the device and build: fixed switches, a tablet test on screen width, a check
 * for an installed package and an emulator guess made from Build fields.
 */
package com.brarovia.newyunketang.utils;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

/**
 * 设备判断与本版本的功能开关
 */
public class DeviceUtils {

    /**
     * A custom-made build serves one fixed school (LaunchPreActivity) and starts at its login
     * screen; this is the general build.
     */
    public static boolean isCustomMade() {
        return false;
    }

    /**
     * Build switches of the general build: live lessons shown, offline login offered, sharing
     * offered, storage permission asked, no device or system with a reduced tab set.
     */
    public static boolean isLiveLessonHidden() {
        return false;
    }

    public static boolean isOfflineLoginDisabled() {
        return false;
    }

    public static boolean isShareAvailable() {
        return true;
    }

    public static boolean skipStoragePermission() {
        return false;
    }

    public static boolean isSpecialDevice() {
        return false;
    }

    public static boolean isSpecialSystem() {
        return false;
    }

    /**
     * 最小宽度不小于600dp视为平板
     */
    public static boolean isTablet() {
        // Resources.getSystem needs no app context and reports the current configuration; the
        // smallest width does not change on rotation, and a device with a 599dp smallest width
        // counts as a phone.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isWechatInstalled() {
        try {
            // Flags 0 asks for no extra detail, so only the NameNotFoundException decides the
            // answer; on Android 11 and later, the manifest's package visibility declarations also
            // affect it.
            Utils.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isEmulator() {
        // Any single match is enough; goldfish and ranchu are the hardware names of the standard
        // emulator kernels.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu");
    }
}
