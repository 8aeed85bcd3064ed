/*
 * Caches the application context and a browser-style user-agent string built from the device's OS
 * release and model, and reads the installed package's version code. init must run before
 * getVersionCode, because that method dereferences the stored application.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppInfo {

    private static Application application;

    private static String userAgent;
    public static void init(Context context){
        // Keeping the application context rather than the passed one stops the static field from
        // holding on to an activity.
        application = (Application) context.getApplicationContext();
        userAgent = "Mozilla/5.0 (Linux;"
                +getOsVersion()
                +";"
                +getDeviceModel()
                +") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.15 Mobile Safari/537.36";
    }
    private static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }
    public static String getDeviceModel(){
        return Build.MODEL;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static long getVersionCode(){
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // getLongVersionCode is used only above API 28; older levels read the int versionCode
            // field.
            if (Build.VERSION.SDK_INT > 28) {
                return packageInfo.getLongVersionCode();
            } else {
                return packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
