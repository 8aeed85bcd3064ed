/*
 * Turns a Uri into a filesystem path. A file: uri gives its path at once, every other scheme is
 * looked up through the content resolver, and null means no path was found.
 */
package com.brarovia.newyunketang.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转为本地文件路径
 */
public class UriPathResolver {

    /**
     * A file: uri gives its path; a content: uri (a download, a file shared by another app) gives
     * the file path its provider records in the _data column. Null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null)
            return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();
        // Only the one column is asked for. If the provider lacks it, getColumnIndexOrThrow throws
        // IllegalArgumentException, which the catch logs before the method returns null.
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every exit, including the return from inside the
        // block.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // A null cursor or a result with no rows falls through to null.
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } catch (IllegalArgumentException e) {
            LogUtils.error("getPath:", uri, e);
        }
        return null;
    }
}
