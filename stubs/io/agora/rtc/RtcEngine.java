package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Stand-in for Agora RTC's RtcEngine (its SDK needs native code that can't load here): joins a
 * channel and reports it through the handler the code gave to create, on the main thread; it
 * sends and receives no media, so no other user ever joins. Settings are taken and ignored.
 */
public class RtcEngine {

    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler eventHandler;
    private final long createdAt = android.os.SystemClock.elapsedRealtime();

    private RtcEngine(IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Agora's create declares that it throws Exception; this one never throws, ignores the context
     * and app id, and replaces any earlier engine.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.mainHandler.removeCallbacksAndMessages(null);
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Joins at once; a uid of 0 is given the uid 1, as the engine picks one when asked to. */
    public int joinChannel(String token, final String channelName, String optionalInfo, long uid) {
        final int joinedUid = uid == 0 ? 1 : (int) uid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventHandler != null) {
                    eventHandler.onJoinChannelSuccess(channelName, joinedUid,
                            (int) (android.os.SystemClock.elapsedRealtime() - createdAt));
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        mainHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }
}
