/*
 * Derives a download's key and file names from its URL. toPath strips the query and decodes;
 * getFileName and getExtension take the tail of that.
 */
package com.brarovia.video.local;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 视频地址与下载记录路径
 */
public class VideoPathUtils {

    /**
     * The path a download is kept under (DownloadDto.path, the selection keys): the URL without
     * its query, URL-decoded. "http://h/a/%E8%AF%BE.vep?t=1" gives "http://h/a/课.vep".
     */
    public static String toPath(String url) {
        try {
            // Keeps everything before the first '?'; a URL without one is decoded whole, and a
            // null url throws NullPointerException.
            return URLDecoder.decode(url.split("\\?")[0], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The last segment of toPath, the local file name of a download.
     */
    public static String getFileName(String url) {
        String path = toPath(url);
        // With no slash, lastIndexOf gives -1, so the whole path is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The text after the last dot, "" when there is none.
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
