/*
 * Builds the update flag as AppInfo's version code in decimal text; for example, 42 becomes "42".
 */
package com.brarovia.newyunketang.utils;

/**
 * 版本信息
 */
public class VersionUtils {

    /**
     * The "update" value every request carries: the app's version code, by which the server
     * tells app versions apart.
     */
    public static String getUpdateFlag() {
        return String.valueOf(AppInfo.getVersionCode());
    }
}
