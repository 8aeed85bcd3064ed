package org.videolan.libvlc;

import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the customised video renderer's Media (no served libvlc has its custom members,
 * such as iniNative and nativeSetFlag, and its native code can't load here): names what a
 * MediaPlayer plays. Options, keys and flags are taken and ignored, since nothing is decoded.
 */
public class Media {

    private final Uri uri;

    public Media(LibVLC libVLC, String path) {
        this.uri = Uri.fromFile(new File(path));
    }

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void addOption(String option) {
    }

    public void iniNative(String path, String key) {
    }

    public void iniNative(byte[] headData, String key) {
    }

    public void nativeSetFlag(int flag) {
    }

    public void nativeSetAudio(int audio) {
    }

    public void nativeSetCacheDir(String cacheDir) {
    }

    public void release() {
    }

    /** A video track's size; the stand-in player has none to report. */
    public static class VideoTrack {
        public int width;
        public int height;
    }
}
