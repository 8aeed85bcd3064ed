package org.videolan.libvlc;

import android.content.Context;

/**
 * Stand-in for the video renderer's LibVLC (no served libvlc has the custom members the code
 * calls, and its native code can't load here): the handle that Media and MediaPlayer are made
 * with. It holds nothing.
 */
public class LibVLC {

    public LibVLC(Context context) {
    }

    public void release() {
    }
}
