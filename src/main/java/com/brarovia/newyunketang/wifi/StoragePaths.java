/*
 * Defines two fixed folders under the external storage root, built once when the class loads and
 * shared as constants.
 */
package com.brarovia.newyunketang.wifi;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    // 加密视频存储目录 <外部存储>/加密视频
    public static final File encryptedVideoDir = new File(Environment.getExternalStorageDirectory() + "/加密视频");
    // 下载文件目录 <外部存储>/csdyunketang/download
    public static final File downloadDir = new File(Environment.getExternalStorageDirectory() + "/csdyunketang/download/");

}
