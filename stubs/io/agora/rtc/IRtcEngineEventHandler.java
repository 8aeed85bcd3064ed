package io.agora.rtc;

/**
 * Stand-in for Agora RTC's IRtcEngineEventHandler (its SDK needs native code that can't load
 * here): the callbacks the live screens override. The stand-in RtcEngine calls only
 * onJoinChannelSuccess, since it carries no media and sees no other users.
 */
public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
    }

    /**
     * Empty here, whereas Agora's RemoteVideoStats carries fields such as uid, width and height.
     */
    public static class RemoteVideoStats {
    }
}
