/*
 * Opens a downloaded package file in the system installer, started for a result on the calling
 * activity.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的更新包
 */
public class ApkInstaller {

    /**
     * Opens the system installer for the apk; the result comes back under requestCode. From
     * Android 7 on the file goes out through the app's FileProvider ("<package>.fileprovider").
     */
    public static void install(Activity activity, String path, int requestCode) {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without this read grant, the installer could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
