package io.agora.rtc.video;

/**
 * Stand-in for Agora RTC's VideoEncoderConfiguration (its SDK needs native code that can't load
 * here): the size, frame rate, bitrate and orientation the live screens ask for; nothing is
 * encoded, so none of it is kept.
 */
public class VideoEncoderConfiguration {

    /**
     * Agora defines many more dimension presets and frame rates; only these are here.
     */
    public static final VideoDimensions VD_320x240 = new VideoDimensions(320, 240);

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
    }

    public static class VideoDimensions {
        public VideoDimensions(int width, int height) {
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }
}
