package org.videolan.libvlc;

import android.view.SurfaceView;

/**
 * Stand-in for the video renderer's IVLCVout (no served libvlc has the custom members the code
 * calls, and its native code can't load here): the video output of a MediaPlayer. It draws
 * nothing; attaching and detaching views tell the callbacks that surfaces came and went.
 */
public interface IVLCVout {

    void setVideoView(SurfaceView videoSurfaceView);

    void setWindowSize(int width, int height);

    void attachViews();

    void detachViews();

    boolean areViewsAttached();

    void addCallback(Callback callback);

    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }
}
