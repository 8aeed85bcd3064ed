package io.agora.rtc.video;

import android.view.View;

/**
 * Stand-in for Agora RTC's VideoCanvas (its SDK needs native code that can't load here): the view
 * a user's video would be drawn in. The stand-in draws nothing into it.
 */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    /**
     * Agora's VideoCanvas keeps view, renderMode and uid as fields; this one keeps none.
     */
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
