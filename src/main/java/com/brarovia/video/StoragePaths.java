/*
 * Fixes absolute directory paths under the external storage root; each constant is computed once,
 * when the interface is initialized. cacheDir, downloadDir and encryptedVideoDir end with a slash,
 * and defaultDir does not.
 */
package com.brarovia.video;

import android.os.Environment;

public interface StoragePaths {
    String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/csdyunketang/cache/";
    String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/csdyunketang/download/";
    String defaultDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/16";
    String encryptedVideoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/加密视频/";

    private static boolean initUserDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/csdyunketang/user/";

        return true;
    }

    /**
     * Evaluated during interface initialization, and initUserDir always returns true.
     */
    boolean userDirReady = initUserDir();
}
