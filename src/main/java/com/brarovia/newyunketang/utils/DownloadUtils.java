/*
 * Queues an APK download with the system DownloadManager. It stores the returned download id in
 * shared preferences so that code elsewhere can later match completion events to it. The file is
 * saved in the app-specific external downloads directory and is named from the version string.
 */
package com.brarovia.newyunketang.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.brarovia.newyunketang.R;

/**
 *
 * 文件下载工具类
 */
public class DownloadUtils {

    /**
     * System downloadService
     *
     * @param context
     * @param url
     * @param versionName  for file name
     * @return
     */
    public static long downloadApk(Context context, String url, String versionName) {
        Uri uri = Uri.parse(url);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Only Wi-Fi is allowed, so on mobile data the request stays queued until Wi-Fi is
        // available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // For versionName "2.1" the file is DHF_2.1.apk. A null versionName gives DHF_null.apk
        // through string concatenation.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "DHF_" + versionName + ".apk");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        request.setTitle(context.getString(R.string.app_name) + "下载中...");
        request.setDescription(context.getString(R.string.app_name) + versionName);
        long id = downloadManager.enqueue(request);
        // The preference file and the key use the same name, and each call overwrites the id
        // stored before.
        context.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0)
                .edit().putLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", id).apply();
        return id;
    }
}
